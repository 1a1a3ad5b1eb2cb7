/*
 * SMS-code entry step between requesting a code and choosing a new password. It reads the phone
 * number, SMS id and SMS value from the launching Intent, shows where the code was sent, and
 * starts a 60-second lockout on the resend text. When the code field reports complete input, the
 * typed code is forwarded with the phone number and SMS id to ResetPwdActivity. A tap on resend
 * restarts the lockout and asks the presenter for a new code. The id and value of that code arrive
 * in returnSmsCodeData and overwrite the fields used by the next forward.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.contract.VerifyPwdContract;
import com.zenvalio.lexiangwuxian.ui.login.model.VerifyPwdModel;
import com.zenvalio.lexiangwuxian.ui.login.presenter.VerifyPwdPresenter;

/**
 * 短信验证码填写
 */
public class VerifyCaptchaActivity extends BaseActivity<VerifyPwdPresenter, VerifyPwdModel> implements VerifyPwdContract.View {
    @BindView(R.id.act_verify_captcha_toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_verify_captcha_tip_tv)
    TextView mTvTip;
    @BindView(R.id.act_verify_captcha_et)
    VerificationCodeEditText mEtSmsCode;
    @BindView(R.id.act_verify_captcha_smscode_tv)
    TextView mTvSendSmsCode;
    String mTitle;
    /**
     * These fields start from the Intent in initView; returnSmsCodeData later replaces mSmsId and
     * mSmsValue after a resend.
     */
    String mPhone;
    String mSmsId;
    String mSmsValue;

    /**
     * Uses the same extras as ResetPwdActivity.startAction; initView reads them back.
     */
    public static void startAction(Context context, String loginName, String smsId, String smsValue) {
        Intent intent = new Intent(context, VerifyCaptchaActivity.class);
        intent.putExtra(AppConstant.LOGIN_NAME, loginName);
        intent.putExtra(AppConstant.SMS_ID, smsId);
        intent.putExtra(AppConstant.SMS_VALUE, smsValue);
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
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(AppConstant.TITLE);

        mPhone = intent.getStringExtra(AppConstant.LOGIN_NAME);
        mSmsId = intent.getStringExtra(AppConstant.SMS_ID);
        mSmsValue = intent.getStringExtra(AppConstant.SMS_VALUE);

        String tip = "短信验证码已发送至  " + mPhone + " 请注意查收";
        mTvTip.setText(tip);

        //初始化倒计时
        countDown(mTvSendSmsCode, 60);

        addEdittextListener();
    }

    private void addEdittextListener() {
        mEtSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence charSequence) {
                // 输入的验证码随重置密码请求提交，由服务器校验
                KeyboardUtils.hideSoftInput(VerifyCaptchaActivity.this);
                // The code just typed takes the place of mSmsValue; mSmsId comes from the latest
                // send, whether that is the original Intent or a resend.
                ResetPwdActivity.startAction(mContext, mPhone, mSmsId, charSequence.toString());
                // Finishing here means going back from the reset screen skips code entry.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_verify_captcha;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick(R.id.act_verify_captcha_smscode_tv)
    public void clickSendSmsCode() {
        // The lockout starts before the request goes out. The text stays disabled from the first
        // countdown until onFinish, so this handler only runs after a previous countdown has
        // ended.
        countDown(mTvSendSmsCode, 60);
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        reqSendSmsCode.phone = mPhone;
        mPresenter.requestSmsCode(reqSendSmsCode);
    }

    /**
     * 发送短信倒计时
     *
     * @param textView      倒计时的控件
     * @param timeInSeconds 倒计时时间长度，单位为秒
     */
    private void countDown(final TextView textView, long timeInSeconds) {
        // A null view skips the countdown and leaves the text and its enabled state unchanged.
        if (textView == null) {
            return;
        }

        //保存textView原有的setTextColor状态
        textView.setTag(textView.getTextColors());

        // The text stays disabled for the whole countdown; onFinish is the only place that enables
        // it again.
        textView.setEnabled(false);

        // Both arguments are in milliseconds: 60 seconds gives 60,000 ms in total, with a tick
        // every 1,000 ms.
        new CountDownTimer(timeInSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once isDestory is true, the timer cancels itself on the next tick and leaves the
                // view untouched.
                if (isDestory) {
                    this.cancel();
                    return;
                }
                // Integer division drops the fraction, so a tick at 59,400 ms shows 59 seconds.
                textView.setText((millisUntilFinished / 1000) + "秒后重新发送验证码");
                textView.setTextColor(Color.parseColor("#cccccc"));
            }

            @Override
            public void onFinish() {
                // onFinish only skips the view updates here; the timer has already run out.
                if (isDestory) {
                    return;
                }
                // Restores the resend label, gives it an active colour and enables it again, so
                // the next tap reaches clickSendSmsCode.
                textView.setText("重新获取");
                textView.setTextColor(Color.parseColor("#ff8800"));
                textView.setEnabled(true);
                textView.setSelected(false);
            }
        }.start();
    }

    @Override
    public void returnSmsCodeData(RespSmsCode data) {
        // Stores the id and value from the resend response; the next completed input forwards this
        // mSmsId.
        mSmsId = data.smsId;
        mSmsValue = data.smsValue;
    }
}
