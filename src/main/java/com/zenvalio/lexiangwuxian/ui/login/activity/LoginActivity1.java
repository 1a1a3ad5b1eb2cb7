/*
 * Runs the first login screen: a phone number is checked locally and sent to the presenter to
 * learn whether the account exists, and the reply opens either the password screen or
 * registration. The QQ, WeChat and Weibo buttons start a ShareSdkLoginApi authorization. Its
 * callback is moved onto the UI thread, stores the returned profile and platform code, and asks
 * the presenter for a third-party login. The presenter answers through the Login1Contract.View
 * methods. returnUserData and returnThirdLoginData read mLoginName, tpBean and mTpTypeString, so
 * those fields must be set before the request that leads to each reply. On resume, a stored flag
 * triggers a one-time notice that the account was signed in on another device.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.UserManager;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.ShareSdkLoginApi;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.login.contract.Login1Contract;
import com.zenvalio.lexiangwuxian.ui.login.model.Login1Model;
import com.zenvalio.lexiangwuxian.ui.login.presenter.Login1Presenter;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.FeedbackFragment;
import com.zenvalio.lexiangwuxian.utils.AndroidDevice;
import com.zenvalio.lexiangwuxian.utils.ValidateUtils;
import com.mylhyl.circledialog.CircleDialog;

public class LoginActivity1 extends BaseActivity<Login1Presenter, Login1Model> implements Login1Contract.View, ShareSdkLoginApi.ShareLoginListener {
    /**
     * Copy of the force-return preference, read again in every onResume; when true the dialog is
     * shown once and the stored flag is reset.
     */
    private boolean isForceReturn;
    @BindView(R.id.act_login_next_tv)
    TextView mTvNext;
    @BindView(R.id.act_login_account_et)
    EditText mEtLoginName;
    /**
     * Phone number accepted by next(); returnUserData forwards it to the password or registration
     * screen, so it is set before requestUserExist is called.
     */
    private String mLoginName;
    /**
     * Server code for the third-party platform ("qq", "wx" or "wb"), set on authorization success
     * and passed to the bind screen when the account is not yet bound.
     */
    private String mTpTypeString;
    /**
     * Profile from the last successful authorization; returnThirdLoginData reads its openid,
     * nickname and avatar only in the unbound case.
     */
    private ShareSdkLoginApi.ShareLoginBean tpBean;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, LoginActivity1.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login_1;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        setTranslanteBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing key reads as false, so no dialog appears unless something stored true.
        isForceReturn = SPUtils.getInstance().getBoolean(AppConstant.IS_FORCE_RETURN, false);
        if (isForceReturn) {
            showDialog();
            // Reset right after showing, so coming back to this screen later does not repeat the
            // notice until the flag is set again.
            SPUtils.getInstance().put(AppConstant.IS_FORCE_RETURN, false);
        }
    }

    private void showDialog() {
        // Built on whichever activity is on top, which the cast requires to be a FragmentActivity;
        // the positive button does nothing beyond closing the dialog.
        new CircleDialog.Builder((FragmentActivity) ActivityUtils.getTopActivity())
                .setCanceledOnTouchOutside(false)
                .setTitle("乐享提示您")
                .setText("您的账号已在其他设备登录")
                .setPositive("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void requestTokenValid() {
        ReqByTimestamp reqByTimestamp = new ReqByTimestamp();
        mPresenter.requestTokenValid(reqByTimestamp);
    }


    @OnClick(R.id.act_login_next_tv)
    public void next() {
        String loginName = mEtLoginName.getText().toString();
        // Empty input and numbers failing isValidPhoneNumber each stop with their own toast before
        // any request is sent.
        if (TextUtils.isEmpty(loginName)) {
            ToastUitl.showLong("请输入手机号码");
            return;
        }
        if (!ValidateUtils.isValidPhoneNumber(loginName)) {
            ToastUitl.showLong("请输入正确的手机号码");
            return;
        }
        mLoginName = mEtLoginName.getText().toString();
        ReqUserExist req = new ReqUserExist();
        req.loginName = mLoginName;
        // The name type is fixed to "phone" because only input that passed the phone check reaches
        // this point.
        req.nameType = "phone";
        mPresenter.requestUserExist(req);
    }

    @OnClick(R.id.act_login_feedback_tv)
    public void feedBack() {
        FragmentUtils.add(getSupportFragmentManager(), new FeedbackFragment(), R.id.act_login1_root, false, true);
    }

    @OnClick(R.id.act_login_qq_tv)
    public void loginByQQ() {
        // Each button creates a fresh ShareSdkLoginApi for this activity, sets the platform, then
        // passes this as the listener, so every result arrives in onShareLoginCallBack.
        ShareSdkLoginApi shareSdkLoginApi = new ShareSdkLoginApi(this);
        shareSdkLoginApi.setPlatform(QQ.NAME);
        shareSdkLoginApi.login(this);
    }

    @OnClick(R.id.act_login_wechat_tv)
    public void loginByWeixin() {
        ShareSdkLoginApi shareSdkLoginApi = new ShareSdkLoginApi(this);
        shareSdkLoginApi.setPlatform(Wechat.NAME);
        shareSdkLoginApi.login(this);
    }

    @OnClick(R.id.act_login_weibo_tv)
    public void loginByWeibo() {
        ShareSdkLoginApi shareSdkLoginApi = new ShareSdkLoginApi(this);
        shareSdkLoginApi.setPlatform(SinaWeibo.NAME);
        shareSdkLoginApi.login(this);
    }

    @Override
    public void returnTokenValid(boolean isValid) {
        if (isValid) {
            // An invalid token starts nothing and leaves the user on this screen.
            MainActivity.startAction(this);
        }
    }

    @Override
    public void returnUserData(RespUserExist data) {
        // exist true continues to the password step in LoginActivity2; otherwise RegisterActivity
        // starts with the same number.
        if (data.exist) {
            LoginActivity2.startAction(mContext, mLoginName);
        } else {
            RegisterActivity.startAction(mContext, mLoginName);
        }
    }

    @Override
    public void returnThirdLoginData(RespLogin data) {
        stopLoading();
        if (data == null) {//未绑定,跳到绑定页面
            // tpBean and mTpTypeString were filled in the AUTH_SUCCESS branch of
            // onShareLoginCallBack, which runs before requestThirdLogin sends this request.
            RegisterBindActivity.startAction(mContext, tpBean.getOpenid(), mTpTypeString, tpBean.getNickname(), tpBean.getAvatar());
        } else {
            // User data is saved before MainActivity starts.
            new UserManager(this).saveUserInfo(data);
            MainActivity.startAction(this);
        }
    }

    @Override
    public void onShareLoginCallBack(final int type, final String loginType, final ShareSdkLoginApi.ShareLoginBean bean) {
        // The body is posted with runOnUiThread so the toasts and loading calls run on the UI
        // thread whichever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only AUTH_SUCCESS goes on to the server login, and any code not listed is ignored.
                switch (type) {
                    case ShareSdkLoginApi.AUTH_INIT_FAIL:
                        stopLoading();
                        showShortToast("初始化失败");
                        break;
                    case ShareSdkLoginApi.AUTH_SUCCESS:
                        showLoading("授权成功，正在登录...");
                        // Saved before the request is sent so returnThirdLoginData can build the
                        // bind screen from it.
                        tpBean = bean;
                        // Maps SDK platform names to short server codes. For example, "Wechat"
                        // sets mTpTypeString to "wx" and sends the openid with tpType "wx". Any
                        // other name sends no request.
                        switch (loginType) {
                            case "QQ":
                                mTpTypeString = "qq";
                                requestThirdLogin(bean.getOpenid(), "qq");
                                break;
                            case "Wechat":
                                mTpTypeString = "wx";
                                requestThirdLogin(bean.getOpenid(), "wx");
                                break;
                            case "SinaWeibo":
                                mTpTypeString = "wb";
                                requestThirdLogin(bean.getOpenid(), "wb");
                                break;
                        }
                        break;
                    case ShareSdkLoginApi.AUTH_FAIL:
                        stopLoading();
                        showShortToast("授权失败,请稍后再试");
                        break;
                    case ShareSdkLoginApi.AUTH_CANCEL:
                        stopLoading();
                        showShortToast("取消登录");
                        break;
                    case ShareSdkLoginApi.AUTH_START:
                        showLoading("正在授权..");
                        break;
                }
            }
        });
    }

    private void requestThirdLogin(String openId, String tpTypeString) {
        showLoading("授权中，请稍等...");
        ReqThirdLogin req = new ReqThirdLogin();
        // The platform openid serves as the third-party key; version, client type and device id
        // match the fields LoginActivity2 sends for password login.
        req.tpKey = openId;
        req.tpType = tpTypeString;
        req.version = AppConstant.APP_VERSION;
        req.clientType = "android";
        req.deviceKey = AndroidDevice.getAndroidDevice(this).getDeviceId();
        mPresenter.requestThirdLogin(req);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
