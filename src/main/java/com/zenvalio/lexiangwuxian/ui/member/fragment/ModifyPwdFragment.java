/*
 * Lets a user change their password, either by typing the old password and the new one twice, or
 * by asking for an SMS code for their phone. Text watchers on the three fields enable the confirm
 * button only while all three hold non-blank text. A click then checks length and match before
 * ModifyPasswordPresenter sends the request. The presenter answers through returnModifyPassword,
 * which turns a result code into a toast, or through returnSmsCodeData, which opens the captcha
 * screen for the phone in mPhone. mPresenter is wired to this view and the model in initPresenter,
 * and every request goes through it.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.activity.VerifyCaptchaActivity;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyPassword;
import com.zenvalio.lexiangwuxian.ui.member.contract.ModifyPasswordContract;
import com.zenvalio.lexiangwuxian.ui.member.model.ModifyPasswordModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.ModifyPasswordPresenter;

public class ModifyPwdFragment extends BaseFragment<ModifyPasswordPresenter, ModifyPasswordModel>
        implements ModifyPasswordContract.View {


    @BindView(R.id.frag_modify_pwd_confirm_tv)
    TextView mConfirmTv;
    @BindView(R.id.frag_modify_pwd_old_et)
    EditText mOldPwdEt;
    @BindView(R.id.frag_modify_pwd_new_1_et)
    EditText mNewPwdEt1;
    @BindView(R.id.frag_modify_pwd_new_2_et)
    EditText mNewPwdEt2;

    /**
     * Trimmed copies of the three fields, refreshed by checkInputString on every edit and again by
     * checkBeforeRequest just before sending.
     */
    String oldPwd;
    String newPwd1;
    String newPwd2;
    /**
     * Phone used for the SMS route; initView overwrites it with the value saved in the arguments.
     */
    String mPhone;

    /**
     * Empty constructor, used when the system recreates the fragment; the phone then comes only
     * from the saved arguments.
     */
    public ModifyPwdFragment() {
    }


    /**
     * Stores the phone both in the field and in the arguments bundle under "phone", so initView
     * can read it back after recreation, when only the arguments survive.
     */
    @SuppressLint("ValidFragment")
    public ModifyPwdFragment(String phone) {
        this.mPhone = phone;
        Bundle args = new Bundle();
        args.putString("phone", phone);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Requires a "phone" argument, so callers are expected to build the fragment through the
        // phone constructor or set the arguments themselves.
        mPhone = getArguments().getString("phone");
        // The button starts disabled because all fields start empty; the watchers enable it once
        // each field has non-blank text.
        mConfirmTv.setEnabled(false);
        setEditTextListener();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_modify_pwd;
    }

    /**
     * Only the first new password is sent; checkBeforeRequest has already made sure it equals the
     * second.
     */
    private void requestModifyPassword(String oldPwd, String newPwd) {
        ReqModifyPassword req = new ReqModifyPassword();
        req.oldPass = oldPwd;
        req.newPass = newPwd;
        mPresenter.modifyPassword(req);
    }


    /**
     * Starts the SMS route by asking the presenter for a code for mPhone; the reply arrives in
     * returnSmsCodeData.
     */
    @OnClick(R.id.modify_pwd_by_phone)
    public void modifyPwdByPhone() {

        ReqSendSmsCode req = new ReqSendSmsCode();
        req.phone = mPhone;
        mPresenter.requestSmsCode(req);
    }


    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * Runs the full validation on click, because the watchers only check that the fields are
     * non-blank.
     */
    @OnClick(R.id.frag_modify_pwd_confirm_tv)
    public void modifyPwd() {
        if (checkBeforeRequest()) {
            requestModifyPassword(oldPwd, newPwd1);
        }
    }


    private void setEditTextListener() {
        // The old-password field only toggles the button; the two new-password fields also warn
        // once their raw text passes 16 characters.
        mOldPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInputString();
            }
        });

        mNewPwdEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The toast fires on every edit while the length stays above 16, so typing a 17th
                // and then an 18th character shows it twice; the untrimmed text is counted, and
                // the input is not cut.
                if (editable.toString().length() > 16) {
                    ToastUitl.showLong("密码长度不能大于16位");
                }
                checkInputString();
            }
        });

        mNewPwdEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 16) {
                    ToastUitl.showLong("密码长度不能大于16位");
                }
                checkInputString();
            }
        });
    }

    /**
     * Enables the confirm button only when all three trimmed values are non-empty, so a field
     * holding only spaces counts as empty.
     */
    private void checkInputString() {
        oldPwd = mOldPwdEt.getText().toString().trim();
        newPwd1 = mNewPwdEt1.getText().toString().trim();
        newPwd2 = mNewPwdEt2.getText().toString().trim();

        if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd1) || StringUtils.isEmpty(newPwd2)) {
            mConfirmTv.setEnabled(false);
        } else {
            mConfirmTv.setEnabled(true);
        }
    }

    /**
     * Checks in order that both new passwords are at least 6 characters after trimming, that the
     * first is at most 16, and that the two match; the first failure shows its toast and returns
     * false. Example: "abc123" and "abc124" pass both length checks and then fail on the match.
     */
    private boolean checkBeforeRequest() {
        oldPwd = mOldPwdEt.getText().toString().trim();
        newPwd1 = mNewPwdEt1.getText().toString().trim();
        newPwd2 = mNewPwdEt2.getText().toString().trim();
        if (newPwd1.length() < 6 || newPwd2.length() < 6) {
            ToastUitl.showShort("新密码长度不能小于6位");
            return false;
        } else if (newPwd1.length() > 16) {
            ToastUitl.showShort("密码长度不能大于16位");
            return false;
        } else if (!newPwd1.equals(newPwd2)) {
            ToastUitl.showShort("输入的新密码不一致");
            return false;
        }

        return true;

    }

    /**
     * The loading and error callbacks are empty, so this screen shows no progress or error for its
     * requests.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    /**
     * Maps the result code string: "0" means success and closes this screen, each code from "-1"
     * to "-5" shows its own message and keeps the screen open, and any other value shows nothing.
     */
    @Override
    public void returnModifyPassword(String res) {
        if (res.equals("0")) {
            ToastUitl.showShort("修改成功");
            FragmentUtils.pop(getFragmentManager());
        } else if (res.equals("-1")) {
            ToastUitl.showShort("当前用户状态已失效，请重新登录");
        } else if (res.equals("-2")) {
            ToastUitl.showShort("参数不能为空");
        } else if (res.equals("-3")) {
            ToastUitl.showShort("账号不存在");
        } else if (res.equals("-4")) {
            ToastUitl.showShort("旧密码错误");
        } else if (res.equals("-5")) {
            ToastUitl.showShort("数据异常");
        }


    }


    /**
     * Hands the phone, together with the id and value from the SMS response, to the captcha
     * screen, which takes the next step.
     */
    @Override
    public void returnSmsCodeData(RespSmsCode resp) {

        String smsId = resp.smsId;
        String smsValue = resp.smsValue;

        VerifyCaptchaActivity.startAction(getContext(), mPhone, smsId, smsValue);

    }
}
