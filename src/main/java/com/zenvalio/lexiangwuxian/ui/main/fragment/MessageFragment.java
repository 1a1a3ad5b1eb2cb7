/*
 * Shows two message tabs, planner chat and system messages, as pages of a ViewPager kept in step
 * with a CommonTabLayout. initView builds the page fragments and tab entries in mTitles order,
 * sets the adapter, then links tabs and pager both ways. The add button is visible only on the
 * first page and opens FPTabActivity at index 0. The pager adapter reads the fragments list, so
 * fragments and mTitles must keep the same length and order.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.TabEntity;
import com.zenvalio.lexiangwuxian.ui.chat.fragment.ChatListFragment;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消息
 */

public class MessageFragment extends BaseFragment {

    @BindView(R.id.frag_message_tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frag_message_viewpager)
    ViewPager viewPager;
    @BindView(R.id.frag_message_add_tv)
    TextView mAddTv;

    /**
     * Sets how many tabs there are and their order: index 0 is the chat list and index 1 is system
     * messages.
     */
    private String[] mTitles = {
            "理财师消息", "系统消息"
    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_message;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Only indices 0 and 1 map to a page, so a new title also needs a fragment branch here.
        for (int i = 0; i < mTitles.length; i++) {
            if (i==0){
                fragments.add(new ChatListFragment());
            }else if (i==1){
                fragments.add(new SystemMessageFragment());
            }
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0,0) {});
        }
        mDecorView = getActivity().getWindow().getDecorView();
        // The child fragment manager ties the pages to this fragment's lifecycle, not to the
        // activity's.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        initTabLayout();
    }

    private void initTabLayout() {
        tabLayout.setTabData(mTabEntities);
        // Tab clicks move the pager, and page changes move the tab. mAddTv is shown on the chat
        // list only, by both callbacks.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                if (position==0){
                    mAddTv.setVisibility(View.VISIBLE);
                }else if (position==1){
                    mAddTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Swiping reaches here instead of onTabSelect, so the add button is toggled here
                // as well.
                mAddTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.frag_message_add_tv)
    public void add(){
        FPTabActivity.startAction(getActivity(),0);
    }

    /**
     * Returns the prebuilt fragments from the list; it does not create a new one for each
     * position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, which is why mTitles must be at least as long as
            // fragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

    }

    /**
     * Rounds to the nearest pixel; e.g. at density 1.5, 3dp gives 4.5 + 0.5 = 5.0, which becomes
     * 5.
     */
    protected int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private View mDecorView;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Null means no custom animation for this fragment's transactions.
        return null;
    }

}
