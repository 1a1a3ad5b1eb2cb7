/*
 * Subscriber base for requests. onStart may show a cancelable progress dialog, and onCompleted and
 * onError dismiss it. Subclasses get values through _onNext and a ready-to-show message through
 * _onError.
 */
package com.zenvalio.common.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenvalio.common.baseapp.BaseApplication;
import com.zenvalio.common.commonutils.NetWorkUtils;

import rx.Subscriber;

/**
 * 订阅封装：可选的加载框；出错时服务器错误给出其code，网络问题给出中文提示
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;
    private boolean showDialog;
    private ProgressDialog mDialog;

    public RxSubscriber(Context context) {
        this(context, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs a live Activity; an application context or a finishing Activity skips
        // it.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog unsubscribes, so the request's results are no longer
                    // delivered.
                    unsubscribe();
                }
            });
            mDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message;
        // Server errors pass their code through. Anything else is reported as no network when the
        // device is offline, and otherwise as a generic failure.
        if (e instanceof ServerException) {
            message = e.getMessage();
        } else if (!NetWorkUtils.isNetConnected(mContext != null ? mContext : BaseApplication.getAppContext())) {
            message = "网络不可用";
        } else {
            e.printStackTrace();
            message = "请求失败，请稍后再试";
        }
        _onError(message);
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared so that a second call does nothing.
        mDialog = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
