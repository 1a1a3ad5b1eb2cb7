/*
 * Row container whose first child fills the row and whose later children sit past its right edge,
 * as a menu revealed by swiping left. onMeasure adds the menu widths into mMenuWidth, which bounds
 * every scroll. Touch handling decides whether a gesture is a horizontal drag and scrolls with the
 * finger. On release, the Scroller snaps the row open or shut, frame by frame, through
 * computeScroll. The static sOpenedView records the one open row across all instances, so opening
 * or touching another row closes it.
 */
package com.zenvalio.lexiangwuxian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 列表行的左滑菜单：第一个子控件是行内容，占满宽度；其后的子控件（如“删除”）排在它右边，
 * 向左滑动露出，松手时按滑过一半与否展开或收起。同一时间只有一行展开
 */
public class SwipeMenuView extends ViewGroup {
    /**
     * Names the currently open row, or null; a row clears it only when it is the one recorded.
     */
    private static SwipeMenuView sOpenedView;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private boolean mSwipeEnable = true;
    /**
     * Total width of the visible menu children; while it is 0, swipes are never started.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Disabling also shuts an open menu at once, without animation.
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    public void smoothClose() {
        // Animates back to offset 0 and gives up the open-row slot if this row held it.
        smoothScrollTo(0);
        if (sOpenedView == this) {
            sOpenedView = null;
        }
    }

    public void quickClose() {
        // Stops a running snap first, so computeScroll cannot move the row again after the jump to
        // 0.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        if (sOpenedView == this) {
            sOpenedView = null;
        }
    }

    private void smoothExpand() {
        // Closing the previous open row first keeps at most one row expanded.
        if (sOpenedView != null && sOpenedView != this) {
            sOpenedView.smoothClose();
        }
        sOpenedView = this;
        smoothScrollTo(mMenuWidth);
    }

    private void smoothScrollTo(int x) {
        mScroller.forceFinished(true);
        // Starts from the current offset, so an interrupted snap carries on smoothly; the move
        // takes 250 ms whatever its length.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current position and asks for another frame until the
        // Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // The row takes the content child's measured size; with no children it asks for 0 by 0
        // before resolveSize applies the parent's limits.
        int width = content != null ? content.getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // The menu items take the row's height and their own width.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each menu child is measured with its own layout width against the row's width spec
            // and at exactly the row's height.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), menuHeightSpec);
            mMenuWidth += child.getMeasuredWidth();
        }
        // A content child that fills the row stretches to it once the row's size is known.
        if (content != null && content.getMeasuredHeight() != getMeasuredHeight()) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY), menuHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content is laid out at the row's full width, so the menu starts off screen: a
            // 720 px row with a 150 px menu places the menu at 720..870.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                // A touch on any other row closes the open one, and the down still goes on to this
                // row's children.
                if (sOpenedView != null && sOpenedView != this) {
                    sOpenedView.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // A move counts as a swipe once it is wider than the slop and more sideways than
                // vertical; the row then takes the gesture from its children.
                if (mSwipeEnable && mMenuWidth > 0 && dx > mTouchSlop && dx > dy) {
                    startDragging(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        // Every other event stays with the children.
        return false;
    }

    private void startDragging(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        mScroller.forceFinished(true);
        if (getParent() != null) {
            // Stops a parent such as a list from taking the gesture for vertical scrolling once
            // the swipe has begun.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down, so the following moves reach
                // this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = Math.abs(ev.getX() - mDownX);
                    // The same swipe test as in onInterceptTouchEvent, for gestures that come here
                    // directly.
                    if (mSwipeEnable && mMenuWidth > 0 && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                        startDragging(ev);
                    }
                    return true;
                }
                // A leftward finger move raises scrollX, clamped to 0..mMenuWidth: from scroll 100
                // with a 150 px menu, an 80 px move to the left stops at 150.
                int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Past half the menu width the row opens, otherwise it closes: with a 150 px
                    // menu, scroll 76 opens and 75 closes.
                    if (getScrollX() > mMenuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        quickClose();
        super.onDetachedFromWindow();
    }
}
