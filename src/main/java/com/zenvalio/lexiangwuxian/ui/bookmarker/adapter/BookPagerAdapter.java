/*
 * Pages a fixed list of prebuilt views for a ViewPager, where each page is the View itself.
 * instantiateItem attaches that view to the container and returns it as the key, and
 * isViewFromObject compares that key by identity.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 账本内收入和支出
 */

public class BookPagerAdapter extends PagerAdapter {

    private List<View> pageViews;

    private String[] mTitles;


    public BookPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    public BookPagerAdapter(List<View> pageViews,String[] titles) {
        this.pageViews=pageViews;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    /**
     * Titles are indexed by page position, so mTitles must come from the two-argument constructor
     * and hold at least getCount() entries.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }


}
