/*
 * RecyclerView meant to sit inside a scroll view. It is measured at its content's full height,
 * with AT_MOST a huge value, so the outer view does the scrolling. The shift by 2 keeps that size
 * within a MeasureSpec's 30 size bits.
 */
package com.zenvalio.lexiangwuxian.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 RecyclerView：按全部内容的高度测量，由外层滚动
 */
public class MyRecyclerview extends RecyclerView {

    public MyRecyclerview(Context context) {
        super(context);
    }

    public MyRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
