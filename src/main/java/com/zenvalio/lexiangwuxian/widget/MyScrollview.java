/*
 * Scroll view that leaves horizontal drags to its children. onInterceptTouchEvent records where
 * each gesture starts. On each move it declines to take over when the finger has travelled
 * sideways farther than both the touch slop and its vertical travel. Otherwise ScrollView's own
 * rules decide.
 */
package com.zenvalio.lexiangwuxian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 只拦截竖向拖动的 ScrollView：横向拖动留给里面的子控件
 */
public class MyScrollview extends ScrollView {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public MyScrollview(Context context) {
        this(context, null);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // With an 8 px slop, a move of 20 px across and 5 px down stays with the child; 5
                // px across and 20 px down is left to ScrollView.
                if (dx > mTouchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
