/*
 * Holds a screen's view and model. setVM sets both and then runs the onStart hook, and onDestroy
 * cancels everything registered in mRxManage.
 */
package com.zenvalio.common.base;

import android.content.Context;

import com.zenvalio.common.baserx.RxManager;

/**
 * 所有Presenter的基类：持有View和Model，订阅交给mRxManage统一取消
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
