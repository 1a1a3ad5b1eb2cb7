/*
 * Scroll view whose first content child, when it is an ImageView, grows taller as the user pulls
 * down at the top and springs back on release. onLayout finds that child and records its resting
 * height in mTopHeight. dispatchTouchEvent changes the child's layout height during the pull, and
 * restore animates it back. onScrollChanged turns the scroll offset, measured against the same
 * height, into a title-bar alpha and reports reaching the bottom.
 */
package com.zenvalio.lexiangwuxian.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 顶部图片可拉伸的 ScrollView：内容的第一个子控件是顶部图片，在顶部继续下拉时图片变高，
 * 松手后弹回。滚动时按滚过顶部的比例报告标题栏透明度，滚到底部时通知
 */
public class ElasticImageScrollView extends ScrollView {

    public interface OnScrollListener {
        /**
         * @param alpha 0 at the top, rising to 1 once the top child has been scrolled past
         */
        void onAlphaActionBar(float alpha);

        /**
         * Called on a downward scroll change that reaches the end of the content; scrolling up
         * never triggers it.
         */
        void OnScrollToBottom();
    }

    /**
     * The image grows by half the finger's travel, up to twice its height.
     */
    private static final float STRETCH_RATIO = 0.5f;
    /**
     * Caps the stretched height at mTopHeight * 2, e.g. a 300 px image grows to at most 600 px.
     */
    private static final int MAX_STRETCH_TIMES = 2;

    private OnScrollListener mListener;
    /**
     * Picked on the first layout that has a content child with children, and kept after that even
     * if the content changes.
     */
    private View mTopView;
    private int mTopHeight;
    private float mLastY;
    private boolean mStretching;
    private ValueAnimator mRestoreAnimator;

    public ElasticImageScrollView(Context context) {
        super(context);
    }

    public ElasticImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View content = getChildAt(0);
        if (mTopView == null && content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            mTopView = ((ViewGroup) content).getChildAt(0);
        }
        // A stretchable image keeps its first laid-out height; another top child is re-read as its
        // content changes.
        if (mTopView != null && (mTopHeight == 0 || !(mTopView instanceof ImageView))) {
            mTopHeight = mTopView.getHeight();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        // The alpha is the scrolled fraction of the top child, clamped to 0..1: with mTopHeight
        // 400, t = 100 gives 0.25 and t = 600 gives 1; it stays 1 while the height is unknown.
        mListener.onAlphaActionBar(mTopHeight > 0 ? Math.min(1f, Math.max(0f, (float) t / mTopHeight)) : 1f);
        View content = getChildAt(0);
        // t > oldt limits this to downward scrolling; t + getHeight() >= content height means the
        // view's bottom edge has reached the content's end.
        if (content != null && t > oldt && t + getHeight() >= content.getHeight()) {
            mListener.OnScrollToBottom();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no ImageView on top, or before its height is known, the view behaves as a plain
        // ScrollView.
        if (!(mTopView instanceof ImageView) || mTopHeight <= 0) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                if (mRestoreAnimator != null) {
                    // end() jumps a running spring-back to its final height, so a new pull starts
                    // from the resting size.
                    mRestoreAnimator.end();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the previous event, not the down point, so each move adds
                // only its own step.
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // A WRAP_CONTENT or MATCH_PARENT height reads as negative here; the first stretch
                // step clamps it up to mTopHeight and gives the view a fixed pixel height.
                int current = mTopView.getLayoutParams().height;
                boolean stretched = current > mTopHeight;
                // At the top, a downward move stretches the image; once it is stretched, upward
                // moves shrink it back to mTopHeight before any scrolling happens.
                if (getScrollY() == 0 && (dy > 0 || stretched)) {
                    // With a 300 px resting height, a 40 px finger step adds 20 px, and the result
                    // is clamped to 300..600.
                    int height = (int) (current + dy * STRETCH_RATIO);
                    setTopHeight(Math.max(mTopHeight, Math.min(mTopHeight * MAX_STRETCH_TIMES, height)));
                    mStretching = true;
                    // Returning without calling super keeps the ScrollView and the children from
                    // seeing this move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mStretching) {
                    mStretching = false;
                    // The image springs back before the children are told to cancel.
                    restore();
                    // The children saw none of the drag, so they get a cancel rather than a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setTopHeight(int height) {
        ViewGroup.LayoutParams lp = mTopView.getLayoutParams();
        lp.height = height;
        mTopView.setLayoutParams(lp);
    }

    private void restore() {
        int current = mTopView.getLayoutParams().height;
        // At or below the resting height, the height is set straight back without animation.
        if (current <= mTopHeight) {
            setTopHeight(mTopHeight);
            return;
        }
        // Animates from the stretched height to mTopHeight over 300 ms, setting the layout height
        // on each frame.
        mRestoreAnimator = ValueAnimator.ofInt(current, mTopHeight);
        mRestoreAnimator.setDuration(300);
        mRestoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTopHeight((Integer) animation.getAnimatedValue());
            }
        });
        mRestoreAnimator.start();
    }
}
