/*
 * Starts password recovery. It prefills the phone field with the name given to startAction and
 * requests an SMS code for whatever number the field holds on click. On the presenter's reply it
 * opens VerifyCaptchaActivity with that phone, smsId and smsValue, then closes itself. The only
 * local check is that the field is not empty.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.contract.ForgetPwdContract;
import com.zenvalio.lexiangwuxian.ui.login.model.ForgetPwdModel;
import com.zenvalio.lexiangwuxian.ui.login.presenter.ForgetPwdPresenter;

/**
 * **************************************************
 * 功能描述：忘记密码
 * **************************************************
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.View {

    /**
     * 标题栏
     */
    @BindView(R.id.act_forget_pwd_toolbar)
    Toolbar toolbar;

    /**
     * 手机号输入框
     */
    @BindView(R.id.act_forget_pwd_phone_et)
    EditText mEtPhone;

    /**
     * 发送验证码
     */
    @BindView(R.id.act_forget_pwd_send_captcha_tv)
    TextView mTvSendCaptcha;

    /**
     * Phone number in use. It is set from the Intent, replaced by the field text on every send and
     * forwarded to the next screen.
     */
    String mPhone;

    /**
     * userName is stored under LOGIN_NAME and read back in initView.
     */
    public static void startAction(Context context, String userName) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra(AppConstant.LOGIN_NAME, userName);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPhone = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        mEtPhone.setText(mPhone);
        // Places the cursor after the prefilled text. This reads mPhone's length, so startAction
        // must supply a non-null userName.
        mEtPhone.setSelection(mPhone.length());
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.act_forget_pwd_send_captcha_tv)
    public void sendCaptcha() {
        // 以输入框中的手机号为准
        mPhone = mEtPhone.getText().toString();
        // TextUtils.isEmpty is true for both null and an empty string, but a number made only of
        // spaces still passes.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUitl.showLong("请输入手机号码");
            return;
        }
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        reqSendSmsCode.phone = mPhone;
        // The reply arrives in returnSmsCodeData, which moves on to the next screen.
        mPresenter.requestSmsCode(reqSendSmsCode);
    }

    @Override
    public void returnSmsCodeData(RespSmsCode data) {
        String smsId = data.smsId;
        String smsValue = data.smsValue;
        // mPhone is the number last sent from sendCaptcha, so the next screen verifies the number
        // that received the code. finish then removes this screen from the back stack.
        VerifyCaptchaActivity.startAction(mContext, mPhone, smsId, smsValue);
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_forget_pwd;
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


}
