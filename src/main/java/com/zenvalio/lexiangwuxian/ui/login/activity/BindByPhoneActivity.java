/*
 * Screen where the user enters an SMS code to bind a phone number to a QQ, WeChat or Weibo
 * account. startAction passes the phone, SMS id and value, and the third-party key, type, name and
 * avatar as extras. initView reads them, starts a 60-second resend countdown and watches the code
 * box. A complete code sends the bind request, and a reported bind runs ShareSdkLoginApi for the
 * same platform. A successful authorization then requests a third-party login, whose result saves
 * the user and opens MainActivity.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.UserManager;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.ShareSdkLoginApi;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpBindByPhone;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.BindByPhoneContract;
import com.zenvalio.lexiangwuxian.ui.login.model.BindByPhoneModel;
import com.zenvalio.lexiangwuxian.ui.login.presenter.BindByPhonePresenter;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.utils.AndroidDevice;

/**
 * **************************************************
 * 功能描述：第三方登录手机绑定
 * **************************************************
 */
public class BindByPhoneActivity extends BaseActivity<BindByPhonePresenter, BindByPhoneModel> implements BindByPhoneContract.View, ShareSdkLoginApi.ShareLoginListener {

    @BindView(R.id.act_verify_captcha_toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_tip)
    TextView mTip;

    @BindView(R.id.act_verify_captcha_tip_tv)
    TextView mTipTv;
    /**
     * 验证码输入框
     */
    @BindView(R.id.act_verify_captcha_et)
    VerificationCodeEditText mEtSmsCode;

    /**
     * 获取验证码
     */
    @BindView(R.id.act_verify_captcha_smscode_tv)
    TextView mTvSendSmsCode;

    /**
     * 手机号
     */
    private String mPhone;
    /**
     * 第三方登录key
     */
    private String mTpKey;
    /**
     * 第三方登录类型
     */
    private String mTpType;
    /**
     * 第三方登录昵称
     */
    private String mTpName;
    /**
     * 第三方登录头像
     */
    private String mTpImg;

    /**
     * 短信验证码id
     */
    private String mSmsId;
    /**
     * 短信验证码
     */
    private String mSmsValue;

    /**
     * ShareSDK platform name, chosen from mTpType in returnTPBindData and passed to
     * ShareSdkLoginApi.
     */
    private String platName;

    /**
     * Every value travels as a String extra under an AppConstant key and is read back one by one
     * in initView, so keys must match on both sides.
     */
    public static void startAction(Context context, String phone, String smsId, String smsValue, String tpKey, String tpType, String tpName, String tpImg) {
        Intent intent = new Intent(context, BindByPhoneActivity.class);
        intent.putExtra(AppConstant.LOGIN_NAME, phone);
        intent.putExtra(AppConstant.SMS_ID, smsId);
        intent.putExtra(AppConstant.SMS_VALUE, smsValue);
        intent.putExtra(AppConstant.TPKEY, tpKey);
        intent.putExtra(AppConstant.TPTYPE, tpType);
        intent.putExtra(AppConstant.TPNAME, tpName);
        intent.putExtra(AppConstant.TPIMG, tpImg);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mTip.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // An extra that is missing from the Intent comes back as null.
        mPhone = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        mSmsId = getIntent().getStringExtra(AppConstant.SMS_ID);
        mSmsValue = getIntent().getStringExtra(AppConstant.SMS_VALUE);
        mTpKey = getIntent().getStringExtra(AppConstant.TPKEY);
        mTpType = getIntent().getStringExtra(AppConstant.TPTYPE);
        mTpName = getIntent().getStringExtra(AppConstant.TPNAME);
        mTpImg = getIntent().getStringExtra(AppConstant.TPIMG);
        // The tip says a code has already been sent, which is why the countdown starts at once
        // instead of waiting for a click.
        String mSmsContent = "短信验证码已发送至  " + mPhone + " 请注意查收";
        mTipTv.setText(mSmsContent);
        // Resending is blocked for the first 60 seconds after the screen opens.
        countDown(mTvSendSmsCode, 60);
        addEdittextListener();
    }

    /**
     * 发送短信验证码
     */
    private void requestSendSms() {
        // Only the phone number is sent; the reply's smsId and smsValue replace the stored ones in
        // returnSmsCodeData.
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        reqSendSmsCode.phone = mPhone;
        mPresenter.requestSmsCode(reqSendSmsCode);
    }

    /**
     * 第三方登录绑定手机号
     */
    private void requestBindByPhone() {
        // Sends every stored value. By this point mSmsValue holds the typed code, set in
        // onInputCompleted just before the call.
        ReqTpBindByPhone reqTpBindByPhone = new ReqTpBindByPhone();
        reqTpBindByPhone.phone = mPhone;
        reqTpBindByPhone.smsId = mSmsId;
        reqTpBindByPhone.smsValue = mSmsValue;
        reqTpBindByPhone.tpKey = mTpKey;
        reqTpBindByPhone.tpType = mTpType;
        reqTpBindByPhone.tpName = mTpName;
        reqTpBindByPhone.tpImg = mTpImg;
        mPresenter.requestTpBind(reqTpBindByPhone);
    }

    /**
     * 第三方登录
     */
    private void requestThirdLogin(String openid, String type) {
        showLoading("授权中，请稍等...");
        ReqThirdLogin reqThirdLogin = new ReqThirdLogin();
        // The platform openid from ShareLoginBean goes out as tpKey, and tpType uses the short
        // codes qq, wx or wb.
        reqThirdLogin.tpKey = openid;
        reqThirdLogin.tpType = type;
        reqThirdLogin.version = AppConstant.APP_VERSION;
        reqThirdLogin.clientType = "android";
        // The device id comes from AndroidDevice and is sent along with the app version and a
        // fixed client type.
        reqThirdLogin.deviceKey = AndroidDevice.getAndroidDevice(this).getDeviceId();
        mPresenter.requestThirdLogin(reqThirdLogin);
    }

    /**
     * 添加验证码监听
     */
    private void addEdittextListener() {
        mEtSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // 输入的验证码随绑定请求提交，由服务器校验
                mSmsValue = s.toString();
                // The keyboard is hidden before the request so it does not cover the screen while
                // the bind runs.
                KeyboardUtils.hideSoftInput(BindByPhoneActivity.this);
                requestBindByPhone();
            }
        });
    }

    /**
     * 重新发送验证码
     */
    @OnClick(R.id.act_verify_captcha_smscode_tv)
    public void clickSendSmsCode() {
        // The countdown restarts before the request, so the button is disabled straight away and
        // cannot send duplicate requests during the wait.
        countDown(mTvSendSmsCode, 60);
        requestSendSms();
    }

    /**
     * 倒计时
     *
     * @param v 控件
     */
    private void countDown(final TextView v, long total) {
        // Returns without starting a timer when the view is not bound.
        if (v == null) {
            return;
        }
        v.setTag(v.getTextColors());
        // The view stays disabled for the whole countdown, and onFinish re-enables it.
        v.setEnabled(false);
        // Ticks every 1000 ms over total seconds. The label uses integer division, so 59400 ms
        // left shows as 59, and with total 60 the label counts down to 1.
        new CountDownTimer(total * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity's isDestory flag is set, the timer cancels itself instead of
                // touching the view.
                if (isDestory) {
                    this.cancel();
                } else {
                    v.setText((millisUntilFinished / 1000) + "秒后重新发送验证码");
                    v.setTextColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void onFinish() {
                // The same guard keeps the button of a destroyed screen from being re-enabled.
                if (isDestory) {
                    return;
                }
                v.setText("重新获取");
                v.setTextColor(Color.parseColor("#ff8800"));
                v.setEnabled(true);
                v.setSelected(false);
            }
        }.start();
    }

    @Override
    public void returnSmsCodeData(RespSmsCode data) {
        // A resend replaces both values. The bind request uses this smsId, while smsValue is later
        // overwritten by the code the user types.
        mSmsId = data.smsId;
        mSmsValue = data.smsValue;
    }

    @Override
    public void returnTPBindData(String str) {
        // Maps the short type code to a ShareSDK platform name. Any value other than qq, wx or wb
        // leaves platName unchanged.
        if (mTpType.equals("qq")) {
            platName = QQ.NAME;
        } else if (mTpType.equals("wx")) {
            platName = Wechat.NAME;
        } else if (mTpType.equals("wb")) {
            platName = SinaWeibo.NAME;
        }
        // A new ShareSdkLoginApi with this activity as its listener, so its results come back in
        // onShareLoginCallBack.
        ShareSdkLoginApi apiLogin = new ShareSdkLoginApi(this);
        apiLogin.setPlatform(platName);
        apiLogin.login(this);
    }

    @Override
    public void returnLoginData(RespLogin data) {
        // The login response is saved through UserManager before the main screen opens; this
        // activity itself is not finished here.
        UserManager manager = new UserManager(this);
        manager.saveUserInfo(data);
        MainActivity.startAction(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_verify_captcha;
    }

    @Override
    public void showLoading(String tipString) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onShareLoginCallBack(final int type, final String name, final ShareSdkLoginApi.ShareLoginBean shareLoginRes) {
        // Wrapped in runOnUiThread so that the UI calls below run on the main thread, whatever
        // thread the callback arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ShareSdkLoginApi.AUTH_START:
                        // 第三方登录授权开始
                        showLoading("正在授权..");
                        break;
                    case ShareSdkLoginApi.AUTH_SUCCESS:
                        // 第三方登录授权成功
                        showLoading("授权成功，正在登录...");
                        ToastUitl.showShort(name);
                        // name is compared with these string literals; any other name skips the
                        // login request, so only the toast appears.
                        switch (name) {
                            case "QQ":
                                requestThirdLogin(shareLoginRes.getOpenid(), "qq");
                                break;
                            case "Wechat":
                                requestThirdLogin(shareLoginRes.getOpenid(), "wx");
                                break;
                            case "SinaWeibo":
                                requestThirdLogin(shareLoginRes.getOpenid(), "wb");
                                break;
                        }
                        break;
                    case ShareSdkLoginApi.AUTH_FAIL:
                        // 第三方登录授权失败
                        stopLoading();
                        showShortToast("授权失败,请稍后再试");
                        break;
                    case ShareSdkLoginApi.AUTH_CANCEL:
                        // 第三方登录授权取消
                        stopLoading();
                        showShortToast("取消登录");
                        break;
                    case ShareSdkLoginApi.AUTH_INIT_FAIL:
                        // 第三方登录初始化失败
                        stopLoading();
                        showShortToast("初始化失败");
                        break;
                }
            }
        });
    }

}
