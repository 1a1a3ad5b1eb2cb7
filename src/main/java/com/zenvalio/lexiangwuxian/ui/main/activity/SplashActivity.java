/*
 * Decides where the app goes at launch. With no network connection or no stored token it opens the
 * login screen at once; otherwise it asks the presenter to check the token and waits. The
 * presenter answers through returnTokenValid or returnTokenFailure, and each of these opens either
 * the main or the login screen and then finishes this screen. initView calls mPresenter, so it
 * depends on setVM in initPresenter having already bound the presenter to this view and model.
 */
package com.zenvalio.lexiangwuxian.ui.main.activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.main.contract.SplashContract;
import com.zenvalio.lexiangwuxian.ui.main.model.SplashModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.SplashPresenter;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel>
        implements SplashContract.View {
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void initView() {
        String token = SPUtils.getInstance().getString(AppConstant.TOKEN);
        // Either condition on its own skips the server check, so an empty or missing token sends
        // the user to login without any request.
        if (!NetworkUtils.isConnected() || StringUtils.isEmpty(token)) {
            LoginActivity1.startAction(this);
            finish();
        } else {
            requestTokenValid();
        }
    }

    /**
     * 判断Token是否有效
     */
    private void requestTokenValid() {
        ReqByTimestamp timestamp  = new ReqByTimestamp();
        mPresenter.requestTokenValid(timestamp);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showErrorTip(String tip) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnTokenValid(boolean isValid) {
        if (isValid) {
            MainActivity.startAction(this);
        } else {
            LoginActivity1.startAction(this);
        }
        finish();
    }

    @Override
    public void returnTokenFailure(String errorMsg) {
        LoginActivity1.startAction(this);
        finish();
    }
}
