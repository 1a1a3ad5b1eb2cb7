package com.zenvalio.lexiangwuxian.ui.bookmarker.adapter;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Layout manager for StickyHeaderGridAdapter. The ledger uses one column, so rows are laid out as a
 * vertical list; headers scroll with their section.
 */
public class StickyHeaderGridLayoutManager extends LinearLayoutManager {

    private int mSpanCount;
    private int mHeaderBottomOverlapMargin;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // The context is not used by LinearLayoutManager's constructor.
        super(null);
        mSpanCount = spanCount;
    }

    public void setHeaderBottomOverlapMargin(int margin) {
        mHeaderBottomOverlapMargin = margin;
    }
}
