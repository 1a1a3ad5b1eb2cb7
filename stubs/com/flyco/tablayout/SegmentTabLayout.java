// Stand-in for FlycoTabLayout's SegmentTabLayout: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** Segmented control: a framed bar of titles, the selected one filled with the indicator colour. */
public class SegmentTabLayout extends LinearLayout {

    /**
     * These colours are fixed, since this stub ignores the tl_ attributes that the library reads
     * from the layout XML.
     */
    protected int mTextSelectColor = 0xFF333333;
    protected int mTextUnselectColor = Color.WHITE;
    protected int mIndicatorColor = Color.WHITE;
    protected int mBarColor = Color.TRANSPARENT;
    protected int mStrokeColor = Color.WHITE;
    protected int mCurrentTab;
    protected OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty array just leaves the bar empty here, whereas the library throws
     * IllegalStateException for null or empty titles.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= titles.length) mCurrentTab = 0;
        updateTabSelection();
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabSelection();
    }

    public void setBarColor(int color) {
        mBarColor = color;
        updateTabSelection();
    }

    protected void updateTabSelection() {
        float radius = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(mBarColor);
        bar.setStroke(Math.max(1, (int) (radius / 4)), mStrokeColor);
        bar.setCornerRadius(radius);
        setBackground(bar);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            GradientDrawable fill = null;
            if (selected) {
                fill = new GradientDrawable();
                fill.setColor(mIndicatorColor);
                fill.setCornerRadius(radius);
            }
            // Each selected tab is filled through its own background, while the library draws one
            // indicator in onDraw and can animate it between tabs.
            tab.setBackground(fill);
        }
    }
}
