/*
 * Runs the password step of phone login for the number handed over by LoginActivity1 in the
 * LOGIN_NAME extra. initView shows that number and opens the keyboard on the password field.
 * login() checks that the password is not empty, builds a ReqLogin with number, password, device
 * id, app version and client type, and hands it to the presenter. The presenter replies through
 * returnLoginData, which saves the user and opens the main screen, while the loading callbacks
 * drive the LoadingTip. The forgot-password link passes the same number to ForgetPwdActivity.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.common.commonwidget.LoadingTip;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.UserManager;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.Login2Contract;
import com.zenvalio.lexiangwuxian.ui.login.model.Login2Model;
import com.zenvalio.lexiangwuxian.ui.login.presenter.Login2Presenter;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.utils.AndroidDevice;

public class LoginActivity2 extends BaseActivity<Login2Presenter, Login2Model> implements Login2Contract.View {
    @BindView(R.id.act_login_loadedTip)
    LoadingTip mLoadingTip;
    @BindView(R.id.act_login_account_tv)
    TextView mTvLoginName;
    @BindView(R.id.act_login_tv)
    TextView mTvLogin;
    @BindView(R.id.act_login_psw_et)
    EditText mEtPassword;
    /**
     * Read from the intent in initView, null if the extra was not supplied, and reused by login()
     * and the forgot-password link.
     */
    private String mLoginName;

    public static void startAction(Context context, String mLoginName) {
        Intent intent = new Intent(context, LoginActivity2.class);
        intent.putExtra(AppConstant.LOGIN_NAME, mLoginName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login_2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setTranslanteBar();
        mLoginName = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        mTvLoginName.setText(mLoginName);
        // Setting the soft-input state to always visible alongside showSoftInput keeps the
        // keyboard up on the password field when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        KeyboardUtils.showSoftInput(mEtPassword);
    }

    @OnClick(R.id.act_login_back_btn)
    public void back() {
        finish();
    }

    @OnClick(R.id.act_login_tv)
    public void login() {
        // Only empty input is rejected here; any other password is sent exactly as typed.
        if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
            ToastUitl.showLong("请输入密码");
            return;
        }
        String password = mEtPassword.getText().toString();
        ReqLogin req = new ReqLogin();
        req.loginName = mLoginName;
        req.nameType = "phone";
        req.password = password;
        req.deviceKey = AndroidDevice.getAndroidDevice(mContext).getDeviceId();
        req.version = AppConstant.APP_VERSION;
        req.clientType = "android";
        mPresenter.requestLogin(req);
    }

    @OnClick(R.id.act_login_forget_pwd_tv)
    public void clickForgetPwd() {
        ForgetPwdActivity.startAction(mContext, mLoginName);
    }

    @Override
    public void returnLoginData(RespLogin data) {
        // The reply is saved before MainActivity starts; this screen does not call finish, so it
        // stays on the back stack.
        new UserManager(this).saveUserInfo(data);
        MainActivity.startAction(this);
    }


    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the tip text is set to an empty string.
        mLoadingTip.setTips("");
    }

    @Override
    public void stopLoading() {
        // Switches the LoadingTip to its finish state when the presenter reports the request is
        // done.
        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {

    }
}
