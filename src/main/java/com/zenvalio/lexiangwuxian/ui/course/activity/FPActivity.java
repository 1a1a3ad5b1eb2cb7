/*
 * Shows a tabbed pager of article lists. startAction opens the screen with a tab index, and
 * initView seeds two fixed tabs and asks the presenter for more. returnFPTabs appends the fetched
 * tabs and builds one fragment per tab. The pager is set up only when the presenter returns a
 * non-empty list, and fragments and titles are both built from the same tabs list so their
 * positions line up.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPTab;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPContract;
import com.zenvalio.lexiangwuxian.ui.course.fragment.ArticleFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.AttendArticleFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.CommendFragment;
import com.zenvalio.lexiangwuxian.ui.course.model.FPModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.FPPresenter;

import java.util.ArrayList;
import java.util.List;

public class FPActivity extends BaseActivity<FPPresenter, FPModel> implements FPContract.View {
    @BindView(R.id.act_fp_toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_fp_tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.act_fp_viewpager)
    ViewPager viewPager;


    private List<FPTab> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private int mIndex;

    /**
     * The index extra picks the tab selected once tabs arrive; updateTab falls back to 1 when it
     * is absent.
     */
    public static void startAction(Activity activity, int index) {
        Intent intent = new Intent(activity, FPActivity.class);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so that getFPTabs can call back
        // returnFPTabs or showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These two tabs must stay first, because updateTab maps positions 0 and 1 to dedicated
        // fragments whatever the tab content.
        tabs.add(new FPTab("", "关注", ""));
        tabs.add(new FPTab("", "推荐", ""));

        requestTabs();

    }

    private void requestTabs() {
        ReqList params = new ReqList();
        params.page = 1;
        // A single fetch of page 1 with a limit of 100; no later page is requested.
        params.limit = 100;
        mPresenter.getFPTabs(params);
    }

    /**
     * Rebuilds fragments by position. For example, with 3 fetched tabs, tabs holds 5 entries and
     * fragments become AttendArticleFragment, CommendFragment, then three ArticleFragments built
     * from each tab's _id.
     */
    private void updateTab() {

        fragments.clear();
        for (int i = 0; i < tabs.size(); i++) {
            if (i == 0) {
                AttendArticleFragment fragment = new AttendArticleFragment();
                fragments.add(fragment);
            } else if (i == 1) {
                CommendFragment fragment = new CommendFragment();
                fragments.add(fragment);
            } else {
                ArticleFragment fragment = new ArticleFragment(tabs.get(i)._id);
                fragments.add(fragment);
            }
        }

        titles = new String[tabs.size()];
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            titleList.add(tabs.get(i).name);
        }

        // titles was sized to tabs.size() above, so toArray fills that same array in place.
        titleList.toArray(titles);

        // This cast holds only because fragments is created as an ArrayList.
        tabLayout.setViewPager(viewPager, titles, FPActivity.this, (ArrayList<Fragment>) fragments);

        mIndex = getIntent().getIntExtra("index", 1);
        // Passing false switches to the tab without a smooth scroll.
        tabLayout.setCurrentTab(mIndex,false);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void returnFPTabs(List<FPTab> data) {

        // A null or empty response leaves the pager without fragments.
        if (!ObjectUtils.isEmpty(data)) {
            tabs.addAll(data);
            updateTab();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_fp;
    }

    @Override
    public void stopLoading() {

    }
}
