/*
 * Lets the user set a pay password in two steps that share state through fields. sendCode asks
 * ForgetPwdModel for an SMS code and keeps the returned smsId. confirm checks the inputs,
 * remembers the new password and hands a request carrying that smsId to the presenter. The
 * presenter's answer comes back through returnUpdatePayPassData, which reads the reply code and
 * either stores the password and closes or shows an error. The phone travels in the fragment
 * arguments, so a re-created instance still has it.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.model.ForgetPwdModel;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqUpdatePayPass;
import com.zenvalio.lexiangwuxian.ui.member.contract.UpdatePayPassContract;
import com.zenvalio.lexiangwuxian.ui.member.model.UpdatePayPassModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.UpdatePayPassPresenter;

/**
 * 设置支付密码: sends an SMS code to the given phone, then sends the code with the new six-digit pay
 * password. On success the password is stored under PAY_PASS and the screen closes.
 */
public class SendCodeFragment extends BaseFragment<UpdatePayPassPresenter, UpdatePayPassModel> implements UpdatePayPassContract.View {

    @BindView(R.id.frag_send_code_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.frag_send_code_code_et)
    EditText mCodeEt;
    @BindView(R.id.frag_send_code_pass_et)
    EditText mPassEt;

    /**
     * Null until initView reads it; while it is null or empty, sendCode refuses to send.
     */
    private String mPhone;
    /**
     * Set only by a successful sendCode; if confirm is pressed before any code was sent, this
     * stays null and goes into the request as null.
     */
    private String mSmsId;
    private String mSmsValue;
    /**
     * Held between confirm and the reply so the accepted password can be stored; a later confirm
     * overwrites it.
     */
    private String mNewPass;

    public SendCodeFragment() {
    }

    /**
     * The phone also goes into the arguments, since the fragment may be re-created through the
     * empty constructor and only the arguments are restored.
     */
    @SuppressLint("ValidFragment")
    public SendCodeFragment(String phone) {
        mPhone = phone;
        Bundle args = new Bundle();
        args.putString("phone", phone);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_send_code;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Taken from the arguments rather than the field, so a re-created instance shows the same
        // number.
        mPhone = getArguments().getString("phone");
        mPhoneTv.setText("验证码将发送至 " + (mPhone == null ? "" : mPhone));
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    @OnClick(R.id.frag_send_code_send_tv)
    public void sendCode() {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUitl.showLong("请先绑定手机号码");
            return;
        }
        ReqSendSmsCode req = new ReqSendSmsCode();
        req.phone = mPhone;
        // The subscription is added to the presenter's mRxManage, so it is kept with the
        // presenter's own requests rather than held by the fragment.
        mPresenter.mRxManage.add(new ForgetPwdModel().sendSmsCode(req).subscribe(new RxSubscriber<RespSmsCode>(getContext(), false) {
            @Override
            protected void _onNext(RespSmsCode data) {
                mSmsId = data.smsId;
                mSmsValue = data.smsValue;
                ToastUitl.showShort("验证码已发送");
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        }));
    }

    @OnClick(R.id.frag_send_code_confirm_tv)
    public void confirm() {
        String code = mCodeEt.getText().toString().trim();
        String pass = mPassEt.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUitl.showLong("验证码不能为空");
            return;
        }
        // The trimmed text must be exactly 6 characters long: "123456" passes, while "12345" or
        // "1234567" stops here with a toast.
        if (pass.length() != 6) {
            ToastUitl.showLong("请输入6位数字支付密码");
            return;
        }
        // Kept before the call because the reply handler receives only the code, not the password
        // that was sent.
        mNewPass = pass;
        ReqUpdatePayPass req = new ReqUpdatePayPass();
        req.smsId = mSmsId;
        req.smsValue = code; // 由服务器校验
        req.newPass = pass;
        mPresenter.updatePayPass(req);
    }

    @Override
    public void returnUpdatePayPassData(String code) {
        // A code of "0" means success and "-3" means the SMS code was rejected; any other code
        // gets the generic failure toast and the screen stays open.
        if ("0".equals(code)) {
            SPUtils.getInstance().put(AppConstant.PAY_PASS, mNewPass);
            ToastUitl.showShort("支付密码设置成功");
            FragmentUtils.pop(getFragmentManager());
        } else {
            ToastUitl.showShort("-3".equals(code) ? "验证码有误，请重新输入" : "支付密码设置失败");
        }
    }

    /**
     * Left empty, so no progress indicator shows while a request runs; errors still reach
     * showErrorTip as a toast.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
}
