/*
 * Collects a feedback message and a mobile number, tags them with a category title chosen by four
 * radio buttons, and sends them through the presenter. confirm validates the input, then
 * requestAddFeedback builds the request from mTitle and the two trimmed texts. returnFeedbackData
 * is the presenter's reply, which shows a thank-you toast and closes the screen.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqAddFeddBack;
import com.zenvalio.lexiangwuxian.ui.member.contract.FeedbackContract;
import com.zenvalio.lexiangwuxian.ui.member.model.FeedbackModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.FeedbackPresenter;

/**
 * Describe：问题反馈/意见反馈界面
 */

public class FeedbackFragment extends BaseFragment<FeedbackPresenter, FeedbackModel> implements FeedbackContract.View {

    @BindView(R.id.frag_feedback_content_et)
    EditText mContentEt;
    @BindView(R.id.frag_feedback_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.frag_feedback_confirm_tv)
    TextView mConfirmTv;
    /**
     * Category sent as the request title; it keeps its initView default until a radio button is
     * checked.
     */
    private String mTitle;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_feedback;
    }

    @Override
    protected void initView() {
        //默认初始化title为建议
        mTitle = "建议";
    }

    /**
     * 提交反馈
     */
    private void requestAddFeedback(String feedbackContent, String phone) {
        // Validation happens in confirm, so this method assumes non-empty content and a number
        // that has passed the mobile check.
        ReqAddFeddBack reqAddFeddBack = new ReqAddFeddBack();
        reqAddFeddBack.title = mTitle;
        reqAddFeddBack.content = feedbackContent;
        reqAddFeddBack.phone = phone;
        mPresenter.feedback(reqAddFeddBack);
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * RadioButton点击状态
     * @param checkedButton
     * @param isChecked
     */
    @OnCheckedChanged({R.id.frag_feedback_rbtn1, R.id.frag_feedback_rbtn2, R.id.frag_feedback_rbtn3, R.id.frag_feedback_rbtn4})
    public void OnCheckedChangeListener(CompoundButton checkedButton, boolean isChecked) {
        // Fires both for the button losing the check and for the one gaining it. Only the gaining
        // one (isChecked true) changes mTitle, so the order of the two events does not matter.
        // Example: moving from button 1 to button 3 ends with mTitle "求助".
        switch (checkedButton.getId()) {
            case R.id.frag_feedback_rbtn1:
                if (isChecked) {
                    mTitle = "建议";
                }
                break;
            case R.id.frag_feedback_rbtn2:
                if (isChecked) {
                    mTitle = "出错";
                }
                break;
            case R.id.frag_feedback_rbtn3:
                if (isChecked) {
                    mTitle = "求助";
                }
                break;
            case R.id.frag_feedback_rbtn4:
                if (isChecked) {
                    mTitle = "其他";
                }
                break;
        }
    }

    /**
     * 反馈发送按钮点击事件
     */
    @OnClick(R.id.frag_feedback_confirm_tv)
    public void confirm() {
        // Both inputs are trimmed, so whitespace-only text counts as empty.
        String feedback = mContentEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        if (StringUtils.isEmpty(feedback)) {
            ToastUitl.showShort("请输入您的反馈意见");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUitl.showShort("请输入您的联系方式");
            return;
        }
        // The contact must match RegexUtils' simple mobile pattern (11 digits starting with 1), so
        // other forms of contact are refused.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUitl.showShort("请检查手机号码是否正确");
            return;
        }
        // 提交反馈
        requestAddFeedback(feedback, phone);
    }

    /**
     * 提交反馈callback
     * @param code
     */
    @Override
    public void returnFeedbackData(String code) {
        // The code is not read. Every reply is treated as success and the screen is popped.
        ToastUitl.showShort("提交成功，感谢您的意见反馈");
        FragmentUtils.pop(getFragmentManager());
    }

    //MvpView
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
