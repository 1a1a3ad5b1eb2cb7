/*
 * SegmentTabLayout subclass that only passes on the two constructors, so it behaves exactly like
 * the library view.
 */
package com.zenvalio.lexiangwuxian.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * 记账页顶部的收入/支出分段选择
 */
public class MySegmentTabLayout extends SegmentTabLayout {

    public MySegmentTabLayout(Context context) {
        super(context);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
