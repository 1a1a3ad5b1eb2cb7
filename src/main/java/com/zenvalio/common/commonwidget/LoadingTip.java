/*
 * A vertical, centred LinearLayout built in code with a ProgressBar above a TextView.
 * setLoadingTip switches visibility and text for each state, and setTips overrides the text.
 */
package com.zenvalio.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示：加载中显示进度圈和提示文字，出错/无数据显示提示文字，完成后隐藏
 */
public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        sereverError, error, empty, loading, finish
    }

    private ProgressBar mProgress;
    private TextView mTipTv;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mTipTv = new TextView(context);
        mTipTv.setGravity(Gravity.CENTER);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTipTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in finish, so the view stays hidden until a state is set.
        setLoadingTip(LoadStatus.finish);
    }

    /**
     * Call this after setLoadingTip, since every state except finish overwrites the text.
     */
    public void setTips(String tips) {
        mTipTv.setText(tips);
    }

    public void setLoadingTip(LoadStatus loadStatus) {
        // finish hides the whole view, and the spinner shows only while loading.
        setVisibility(loadStatus == LoadStatus.finish ? GONE : VISIBLE);
        mProgress.setVisibility(loadStatus == LoadStatus.loading ? VISIBLE : GONE);
        switch (loadStatus) {
            case loading:
                mTipTv.setText("加载中...");
                break;
            case empty:
                mTipTv.setText("暂无数据");
                break;
            case error:
                mTipTv.setText("网络不可用");
                break;
            case sereverError:
                mTipTv.setText("服务器异常，请稍后再试");
                break;
            // finish keeps whatever text was there, since the view is hidden anyway.
            default:
                break;
        }
    }
}
