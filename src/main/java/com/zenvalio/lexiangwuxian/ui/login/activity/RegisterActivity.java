/*
 * Runs the phone-number registration screen: the phone number comes in through the launching
 * Intent, and the user types a captcha, password, name and an optional referrer phone. The confirm
 * button is enabled only while captcha, password and name are all non-empty, and register()
 * validates them again before sending the request through the presenter. Results come back through
 * the RegisterContract.View callbacks in a fixed chain. The SMS response stores the smsId sent
 * with registration. A successful registration goes through a third-party bind first when mTpKey
 * is non-empty, then logs in. The login result is saved before MainActivity is opened.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.UserManager;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqRegister;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.RegisterContract;
import com.zenvalio.lexiangwuxian.ui.login.model.RegisterModel;
import com.zenvalio.lexiangwuxian.ui.login.presenter.RegisterPresenter;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SystemTextFragment;
import com.zenvalio.lexiangwuxian.utils.AndroidDevice;

/**
 *注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter,RegisterModel> implements RegisterContract.View {

    /**
     * Send-captcha view; after each SMS request it is handed to countDownReSend with 60.
     */
    @BindView(R.id.act_register_send_captcha_tv)
    TextView mTvSendSmsCode;
    @BindView(R.id.act_register_captcha_et)
    EditText mEtCaptcha;
    @BindView(R.id.act_register_name_et)
    EditText mEtName;
    @BindView(R.id.act_register_pwd_et)
    EditText mEtPwd;
    @BindView(R.id.act_register_reffer_phone_et)
    EditText mEtReferPhone;   //推荐手机号码
    /**
     * Enabled only while captcha, password and name are all non-empty; the referrer field plays no
     * part.
     */
    @BindView(R.id.act_register_comfirn_tv)
    TextView mTvConfirm;

    /**
     * Phone number from the Intent; only the third-party bind reads it, while register and login
     * read the same extra again directly.
     */
    private String mPhoneString;
    /**
     * Set by returnSmsCodeData and sent with the register request; each new SMS response
     * overwrites it.
     */
    private String mSmsId;
    /**
     * Copied in register() before the register request, so the later login and bind requests,
     * which start from callbacks, send the same password.
     */
    private String mPassword;
    /**
     * Third-party account data taken from the Intent; a non-empty mTpKey sends a successful
     * registration through requestTpBind before login.
     */
    private String mTpKey;
    private String mTpType;
    private String mTpName;
    private String mTpImg;
    /**
     * True when the launcher wants an SMS code requested as soon as the screen opens.
     */
    private boolean hadSendSmsCode;


    /**
     * Starts registration with only a login name, so the third-party extras read back as null and
     * hadSendSmsCode falls back to false.
     */
    public static void startAction(Context context,String mLoginName){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(AppConstant.LOGIN_NAME,mLoginName);
        context.startActivity(intent);
    }

    /**
     * Starts registration carrying third-party account data; the flag asks for an immediate SMS
     * request.
     */
    public static void startAction(Context context,String mLoginName,boolean hadSendSmsCode,String tpKey,String tpType,String tpName,String tpImg){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(AppConstant.LOGIN_NAME,mLoginName);
        intent.putExtra(AppConstant.HAD_SEND_SMS_CODE,hadSendSmsCode);
        intent.putExtra(AppConstant.TPKEY,tpKey);
        intent.putExtra(AppConstant.TPTYPE,tpType);
        intent.putExtra(AppConstant.TPNAME,tpName);
        intent.putExtra(AppConstant.TPIMG,tpImg);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initPresenter() {
        // Connects view and model to the presenter; every request method below relies on this
        // having run.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        setTranslanteBar();
        // Runs before the watchers are added, so the button starts out disabled while the fields
        // are empty.
        checkButtonStatus();
        addTextChangedListener();
        mPhoneString = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        hadSendSmsCode = getIntent().getBooleanExtra(AppConstant.HAD_SEND_SMS_CODE,false);
        mTpKey = getIntent().getStringExtra(AppConstant.TPKEY);
        mTpType = getIntent().getStringExtra(AppConstant.TPTYPE);
        mTpName = getIntent().getStringExtra(AppConstant.TPNAME);
        mTpImg = getIntent().getStringExtra(AppConstant.TPIMG);
        // Does the same as a tap on send: requests the code for the Intent's phone number and
        // starts the 60-count resend timer.
        if(hadSendSmsCode){
            requestSendSms();
            countDownReSend(mTvSendSmsCode,60);
        }
    }

    /**
     * 校验button的状态
     */
    private void checkButtonStatus() {
        String mCaptcha = mEtCaptcha.getText().toString();
        String mPwd = mEtPwd.getText().toString();
        String mName = mEtName.getText().toString();
        // Example: captcha "1234", password empty, name "Li" leaves the button disabled; filling
        // in the password enables it.
        if(TextUtils.isEmpty(mCaptcha)||TextUtils.isEmpty(mPwd)||TextUtils.isEmpty(mName)){
            mTvConfirm.setEnabled(false);
        }else{
            mTvConfirm.setEnabled(true);
        }
    }

    /**
     * Each of the three required fields re-runs checkButtonStatus after every edit; only
     * afterTextChanged does any work.
     */
    private void addTextChangedListener(){

        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });


        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });


        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void requestSendSms(){
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        // Reads the phone number from the Intent rather than from mPhoneString; both hold the same
        // extra.
        reqSendSmsCode.phone = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        mPresenter.requestSmsCode(reqSendSmsCode);
    }

    /**
     * 用户注册
     */
    private void requestRegister(String mLoginName,String mPassWord,String mNickName,String mReferPhone){
        // The name field goes into realName, nickName is sent empty, and both the account and the
        // referrer are typed as "phone". The captcha is read from the field at call time.
        ReqRegister reqRegister = new ReqRegister();
        reqRegister.loginName = mLoginName;
        reqRegister.nameType = "phone";
        reqRegister.password = mPassWord;
        reqRegister.realName = mNickName;
        reqRegister.nickName = "";
        reqRegister.refLoginName = mReferPhone;
        reqRegister.refNameType = "phone";
        reqRegister.smsId = mSmsId;
        reqRegister.smsValue = mEtCaptcha.getText().toString();
        mPresenter.requestRegister(reqRegister);
    }

    /**
     * 用户登录
     */
    private void requestLogin(){
        ReqLogin reqLogin = new ReqLogin();
        // Logs in with the registered phone number and the password saved in mPassword, plus the
        // device id and the app version.
        reqLogin.loginName = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        reqLogin.nameType = "phone";
        reqLogin.password = mPassword;
        reqLogin.deviceKey = AndroidDevice.getAndroidDevice(mContext).getDeviceId();
        reqLogin.version = AppConstant.APP_VERSION;
        reqLogin.clientType = "android";
        mPresenter.requestLogin(reqLogin);
    }

    /**
     * 三方授权码绑定
     */
    private void requestTpBind(){
        // Links the third-party account from the Intent to the new phone account, using the same
        // password that was just registered.
        ReqThirdBind reqThirdBind = new ReqThirdBind();
        reqThirdBind.tpKey = mTpKey;
        reqThirdBind.tpType = mTpType;
        reqThirdBind.tpName = mTpName;
        reqThirdBind.tpImg = mTpImg;
        reqThirdBind.nameType = "phone";
        reqThirdBind.loginName = mPhoneString;
        reqThirdBind.password = mPassword;
        mPresenter.requestTpBind(reqThirdBind);
    }


    @OnClick(R.id.back_iv)
    public void clickBack(){
        finish();
    }  //点击返回

    @OnClick(R.id.act_register_tip_tv)
    public void clickRegisterTip(){
        // Shows the registration terms text, selected by the "register" key, as a fragment over
        // this screen.
        addFragment(new SystemTextFragment("register"),true);
    }  //点击注册协议

    @OnClick(R.id.act_register_send_captcha_tv)
    public void clickSendCaptcha(){
        requestSendSms();
        countDownReSend(mTvSendSmsCode,60);
    }   //点击发送验证码

    @OnClick(R.id.act_register_comfirn_tv)
    public void register(){
        // Checks are made in order: captcha, password, password length, name, and the first
        // failure shows a toast and stops. Example: password "abc12" has length 5 and gets the
        // six-character message. The referrer phone is never checked.
        String mCaptcha = mEtCaptcha.getText().toString();
        String mPhone = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        String mPwd = mEtPwd.getText().toString();
        String mNickName = mEtName.getText().toString();
        String mReferPhone = mEtReferPhone.getText().toString();
        if(TextUtils.isEmpty(mCaptcha)){
            ToastUitl.showLong("验证码不能为空");
            return;
        }
        if(TextUtils.isEmpty(mPwd)){
            ToastUitl.showLong("密码不能为空");
            return;
        }
        if(mPwd.length()<6){
            ToastUitl.showShort("密码至少为6位数");
            return;
        }
        if(TextUtils.isEmpty(mNickName)){
            ToastUitl.showLong("姓名不能为空");
            return;
        }
        // 验证码随注册请求提交，由服务器校验
        mPassword = mPwd;
        requestRegister(mPhone,mPwd,mNickName,mReferPhone);
    }    //点击注册

    /**
     * Left empty: presenter errors and loading states cause no visible change on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnSmsCodeData(RespSmsCode data) {
        mSmsId = data.smsId;
    }

    @Override
    public void returnRegisterData(String type) {
        // StringUtils.isEmpty covers both null and "", so a launch through the one-argument
        // startAction goes straight to login.
        if(!StringUtils.isEmpty(mTpKey)){
            requestTpBind();
        }else{
            requestLogin();
        }

    }

    @Override
    public void returnTPBindData(String typ) {
        // A successful bind is followed by a login with the same phone number and password.
        ToastUitl.showShort("绑定成功");
        requestLogin();
    }

    @Override
    public void returnLoginData(RespLogin data) {
        // The user info is saved first, so MainActivity opens with the session already stored;
        // this activity is not finished here.
        new UserManager(this).saveUserInfo(data);
        MainActivity.startAction(this);
    }
}
