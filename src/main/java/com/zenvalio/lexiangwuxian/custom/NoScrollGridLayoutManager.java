/*
 * A GridLayoutManager whose vertical scrolling can be switched off at run time through a flag.
 */
package com.zenvalio.lexiangwuxian.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭竖向滚动的 GridLayoutManager，列表随外层滚动视图一起滚动
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: while disabled this returns false, and while enabled the
        // grid's own orientation check decides.
        return isScrollEnabled && super.canScrollVertically();
    }
}
