/*
 * Text block that shows at most four lines, with a toggle line below when the text is longer.
 * setText and taps on the toggle set mRelayout and request layout. The next onMeasure measures the
 * whole text and, only if it runs past four lines, shows the toggle and, while collapsed, cuts the
 * text to four lines. Later measures without mRelayout keep the line limit and toggle state
 * already chosen.
 */
package com.zenvalio.lexiangwuxian.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过 4 行时先收起，只显示 4 行，点击“展开全文”显示全部，再点“收起”
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;
    private static final String TEXT_EXPAND = "展开全文";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView mContentTv;
    private TextView mToggleTv;
    /**
     * Starts collapsed and is kept across setText, so new text appears in the state the user last
     * chose.
     */
    private boolean mCollapsed = true;
    /**
     * Set when the text or the state changes, so the next measure decides again whether the toggle
     * is needed.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentTv = new TextView(context);
        mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentTv.setTextColor(Color.parseColor("#666666"));
        mContentTv.setLineSpacing(0, 1.2f);
        addView(mContentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleTv = new TextView(context);
        mToggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggleTv.setTextColor(Color.parseColor("#4A90E2"));
        mToggleTv.setGravity(Gravity.END);
        // 8 dp of vertical padding, converted to pixels for this screen.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mToggleTv.setPadding(0, padding, 0, padding);
        mToggleTv.setText(TEXT_EXPAND);
        mToggleTv.setVisibility(GONE);
        mToggleTv.setOnClickListener(this);
        addView(mToggleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mContentTv.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        // The label names the next action: TEXT_EXPAND while collapsed, TEXT_COLLAPSE while
        // expanded.
        mToggleTv.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A gone view, or a measure not caused by a text or state change, goes straight to
        // LinearLayout.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measure with every line first to learn whether the text is longer than the limit.
        mToggleTv.setVisibility(GONE);
        mContentTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLineCount reflects the measure just done; four lines or fewer leave the toggle hidden
        // and the text whole.
        if (mContentTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        // Expanded text keeps its unlimited line count; only the toggle has to be shown.
        if (mCollapsed) {
            mContentTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggleTv.setVisibility(VISIBLE);
        // Measured again, because the line limit and the toggle's visibility change the heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
