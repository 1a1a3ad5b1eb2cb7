/*
 * Final step of password recovery. It collects a new password twice, checks the two entries
 * locally, and sends the password through the presenter together with the phone number, SMS id and
 * SMS code that startAction placed in the launching Intent. The presenter answers through
 * returnResetPwdData with a status string: "0" opens the login screen and closes this one, and
 * each negative code shows its own toast.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqResetPwd;
import com.zenvalio.lexiangwuxian.ui.login.contract.ResetPasswordContract;
import com.zenvalio.lexiangwuxian.ui.login.model.ResetPwdModel;
import com.zenvalio.lexiangwuxian.ui.login.presenter.ResetPwdPresenter;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter, ResetPwdModel> implements ResetPasswordContract.View {
    @BindView(R.id.act_reset_pwd_toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_reset_pwd_et1)
    EditText mEtPwd1;
    @BindView(R.id.act_reset_pwd_et2)
    EditText mEtPwd2;

    /**
     * Packs the three values into extras under AppConstant keys, which requestResetPassword and
     * returnResetPwdData read back from getIntent(); a value left out reaches the request as null.
     */
    public static void startAction(Context context, String loginName, String smsId, String smsValue) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra(AppConstant.LOGIN_NAME, loginName);
        intent.putExtra(AppConstant.SMS_ID, smsId);
        intent.putExtra(AppConstant.SMS_VALUE, smsValue);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which later reports the server's result
        // through returnResetPwdData.
        mPresenter.setVM(this, mModel);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        // The toolbar's navigation arrow only closes the screen; no request is sent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_reset_pwd;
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

    /**
     * The extras are read at send time instead of being cached in fields, so the request carries
     * exactly what startAction put in the Intent.
     */
    private void requestResetPassword(String pwd) {
        ReqResetPwd req = new ReqResetPwd();
        req.phone = getIntent().getStringExtra(AppConstant.LOGIN_NAME);
        req.smsId = getIntent().getStringExtra(AppConstant.SMS_ID);
        req.smsValue = getIntent().getStringExtra(AppConstant.SMS_VALUE);
        req.newPass = pwd;
        mPresenter.requestResetPwd(req);
    }

    @OnClick(R.id.act_reset_pwd_finish_tv)
    public void clickResetPwd() {
        String pwd1 = mEtPwd1.getText().toString();
        String pwd2 = mEtPwd2.getText().toString();

        // The first field is checked before any comparison. For example, "abc" and "abd" pass this
        // check and fail the next one with the mismatch toast, so only two identical non-empty
        // strings reach requestResetPassword.
        if (TextUtils.isEmpty(pwd1)) {
            ToastUitl.showLong("请输入新密码");
            return;
        }

        // An empty second field counts as a mismatch, because pwd1 is already known to be
        // non-empty here.
        if (TextUtils.isEmpty(pwd2) || !pwd1.equals(pwd2)) {
            ToastUitl.showLong("密码不一致，请重新输入");
            return;
        }
        requestResetPassword(pwd1);
    }

    @Override
    public void returnResetPwdData(String msg) {
        // msg is a numeric status sent as a string. On "0" the keyboard is hidden, LoginActivity2
        // is opened with the same login name, and this activity finishes so that going back does
        // not return here.
        if (msg.equals("0")) {
            ToastUitl.showLong("密码重置成功");
            KeyboardUtils.hideSoftInput(this);
            LoginActivity2.startAction(mContext, getIntent().getStringExtra(AppConstant.LOGIN_NAME));
            finish();
        } else if (msg.equals("-1")) {
            ToastUitl.showLong("参数不能为空");
        } else if (msg.equals("-2")) {
            ToastUitl.showLong("密码长度过长");
        } else if (msg.equals("-3")) {
            ToastUitl.showLong("验证码错误");
        } else if (msg.equals("-4")) {
            ToastUitl.showLong("验证码超时失效");
        } else if (msg.equals("-5")) {
            ToastUitl.showLong("验证码与手机不匹配");
        } else if (msg.equals("-6")) {
            ToastUitl.showLong("用户不存在或者用户没绑定过电话号码");
        } else if (msg.equals("-7")) {
            ToastUitl.showLong("数据异常");
        }
    }
}
