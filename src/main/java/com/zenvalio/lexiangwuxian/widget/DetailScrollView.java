package com.zenvalio.lexiangwuxian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 详情页的 ScrollView：内容的第一个子控件是顶部大图。滚动时报告滚动距离，
 * 滚过顶部大图后通知显示悬浮的筛选栏；在顶部下拉松手为刷新，滚到底部为加载更多
 */
public class DetailScrollView extends ScrollView {

    public interface ScaleTopListener {
        /**
         * @param currY the scroll offset in pixels
         */
        void isScale(float currY);

        /**
         * @param isShow 0 while the top image is still in view, 1 once it has been scrolled past
         */
        void isShowTab(int isShow);

        /**
         * @param v how far the top image has been scrolled away, from 0 to 1
         */
        void isBlurTransform(float v);

        /**
         * The finger has left the screen.
         */
        void isFinished();
    }

    public interface RefreshListener {
        /**
         * The view is back at the top after having been scrolled down.
         */
        void onRefreshFinish();

        void onLoadMore();

        void onRefresh();
    }

    private static final int PULL_REFRESH_DP = 60;

    private ScaleTopListener mScaleTopListener;
    private RefreshListener mRefreshListener;
    private float mDownY;
    private boolean mDownAtTop;

    public DetailScrollView(Context context) {
        super(context);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleTopListener(ScaleTopListener scaleTopListener) {
        this.mScaleTopListener = scaleTopListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    /**
     * Height of the top image: the first child of the scrolled content.
     */
    private int getTopHeight() {
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0).getHeight();
        }
        return 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScaleTopListener != null) {
            int top = getTopHeight();
            mScaleTopListener.isScale(t);
            mScaleTopListener.isBlurTransform(top > 0 ? Math.min(1f, (float) t / top) : 0f);
            mScaleTopListener.isShowTab(top > 0 && t >= top ? 1 : 0);
        }
        if (mRefreshListener != null) {
            if (t == 0 && oldt > 0) {
                mRefreshListener.onRefreshFinish();
            }
            View content = getChildAt(0);
            if (content != null && t > oldt && t + getHeight() >= content.getHeight()) {
                mRefreshListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtTop = getScrollY() == 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pull = PULL_REFRESH_DP * getResources().getDisplayMetrics().density;
                if (mRefreshListener != null && mDownAtTop && getScrollY() == 0 && ev.getY() - mDownY > pull) {
                    mRefreshListener.onRefresh();
                }
                if (mScaleTopListener != null) {
                    mScaleTopListener.isFinished();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
