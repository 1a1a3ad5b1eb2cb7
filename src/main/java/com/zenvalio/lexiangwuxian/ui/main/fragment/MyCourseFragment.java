/*
 * Shows the user's courses in two tabs, favorites and purchased, with a SlidingTabLayout over a
 * ViewPager. initView adds two FPTab entries, and updateTab builds one page per entry by position.
 * Then setViewPager receives the titles array and the page list together. The tab labels come from
 * titles, not from the FPTab objects.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的课程
 * 我的课程tab定义： 收藏，已购
 */

public class MyCourseFragment extends BaseFragment {

    @BindView(R.id.frag_my_course_tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.frag_my_course_viewpager)
    ViewPager viewPager;

    private String[] titles = {
            "收藏", "已购"
    };

    private List<FPTab> tabs = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_my_course;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        tabs.add(new FPTab("","收藏",""));
        tabs.add(new FPTab("","已购",""));
        updateTab();
    }

    private void updateTab() {
        // Clearing first lets updateTab run again without adding duplicate pages.
        fragments.clear();
        for (int i = 0; i < tabs.size(); i++) {
            if (i==0){
                fragments.add(new CollectFragment());
            }else if (i==1){
                fragments.add(new PurchasedFragment());
            }
        }
        // The raw ArrayList cast compiles because fragments is created as an ArrayList.
        tabLayout.setViewPager(viewPager, titles, getActivity(), (ArrayList) fragments);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

}
