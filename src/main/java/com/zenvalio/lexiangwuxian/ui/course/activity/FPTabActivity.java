/*
 * Shows two tab pages in a ViewPager linked to a SlidingTabLayout, and opens on the tab given by
 * the "index" extra.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.fragment.AttendFPUserListFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.FPUserListFragment;

import java.util.ArrayList;
import java.util.List;

public class FPTabActivity extends BaseActivity {

    /**
     * These tab titles also set how many pages initView creates.
     */
    private String[] titles = new String[]{"理财师", "关注"};

    @BindView(R.id.frag_fp_tablayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.frag_fp_tab_viewpager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    private int mIndex;

    /**
     * The index picks the starting tab: 0 for the first page, 1 for the second.
     */
    public static void startAction(Activity context, int index) {
        Intent intent = new Intent(context, FPTabActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_fp_tab;
    }

    /**
     * No presenter is used here.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The default is 1, so a launch without the extra opens the second tab, "关注".
        mIndex = getIntent().getIntExtra("index", 1);
        for (int i = 0; i < titles.length; i++) {
            // Index 0 adds the list page and index 1 adds the follow page. Any further title would
            // add no page, so titles and fragments must stay the same length.
            if (i == 0)
                fragments.add(new FPUserListFragment());
            else if (i == 1)
                fragments.add(new AttendFPUserListFragment());
        }
        // The cast holds because fragments is created as an ArrayList.
        tabLayout.setViewPager(viewPager, titles, this, (ArrayList<Fragment>) fragments);
        // Jumps to the tab given by the extra without animating the switch.
        tabLayout.setCurrentTab(mIndex, false);
    }

    @OnClick(R.id.frag_fpt_back_iv)
    public void clickBack() {
        finish();
    }
}
