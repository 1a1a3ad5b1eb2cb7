/*
 * Takes a new password twice and checks it when the confirm button is clicked. TextWatchers on
 * both fields call checkInputString after every edit, which enables the button only while both
 * trimmed inputs are non-empty. Typing more than 16 characters shows a toast but does not shorten
 * the text. The click runs checkBeforeRequest, which reads both fields again. newPwd1 and newPwd2
 * are shared by both checks and hold the values read last.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;

/**
 * 登录后 修改密码 （通过手机短信）
 */
public class ModifyPwdByPhoneFragment extends BaseFragment {

    @BindView(R.id.frag_mpbp_toolbar)
    Toolbar toolbar;

    @BindView(R.id.frag_mpbp_new_1_et)
    EditText mNewPwdEt1;

    @BindView(R.id.frag_mpbp_new_2_et)
    EditText mNewPwdEt2;

    @BindView(R.id.frag_mpbp_confirm_tv)
    TextView mConfirmTv;

    String newPwd1;
    String newPwd2;


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_modify_pwd_by_phone;
    }

    @Override
    protected void initView() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popAll removes every fragment from this fragment manager, not only this one.
                FragmentUtils.popAll(getFragmentManager());
            }
        });

        // Stays disabled until a watcher finds text in both fields.
        mConfirmTv.setEnabled(false);
        setEditTextListener();
    }



    @OnClick(R.id.frag_mpbp_confirm_tv)
    public void modifyPwd() {
        if (checkBeforeRequest()) {
            ToastUitl.showShort("请求接口...");
        }
    }

    private void setEditTextListener() {
        mNewPwdEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Measures the raw text before trimming, so 17 characters that include spaces
                // still show the toast; it shows again on every further change while the text
                // stays that long.
                if (s.toString().length() > 16) {
                    ToastUitl.showLong("密码长度不能大于16位");
                }
                // Runs after every change, whether or not the warning was shown.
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
            public void afterTextChanged(Editable s) {
                // Same rule as the first field, applied to the repeated password.
                if (s.toString().length() > 16) {
                    ToastUitl.showLong("密码长度不能大于16位");
                }
                checkInputString();
            }
        });
    }

    private void checkInputString() {
        //获取输入框中的文本
        newPwd1 = mNewPwdEt1.getText().toString().trim();
        newPwd2 = mNewPwdEt2.getText().toString().trim();
        //如果两个输入框至少有一个是空的 确认按钮不可用
        if (StringUtils.isEmpty(newPwd1) || StringUtils.isEmpty(newPwd2)) {
            // For example, "   " in one field trims to empty, so the button stays disabled.
            mConfirmTv.setEnabled(false);
        } else {
            mConfirmTv.setEnabled(true);
        }
    }

    /**
     * Each trimmed password must have 6 to 16 characters, and the two must be equal. "abc123"
     * twice passes. "abc12" fails on length. " abc123" matches "abc123" because of the trim.
     */
    private boolean checkBeforeRequest() {
        //获取输入框中的文本
        newPwd1 = mNewPwdEt1.getText().toString().trim();
        newPwd2 = mNewPwdEt2.getText().toString().trim();

        //新密码长度不能小于6位
        if (newPwd1.length() < 6 || newPwd2.length() < 6) {
            ToastUitl.showShort("新密码长度不能小于6位");
            return false;
        }
        //新密码长度不能大于16位
        if (newPwd1.length() > 16) {
            ToastUitl.showShort("密码长度不能大于16位");
            return false;
        }
        //两次输入的新密码不一致
        if (!newPwd1.equals(newPwd2)) {
            ToastUitl.showShort("输入的新密码不一致");
            return false;
        }
        return true;
    }


}
