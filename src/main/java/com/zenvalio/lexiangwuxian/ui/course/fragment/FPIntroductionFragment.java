/*
 * Edits a short introduction and sends it to the server through the presenter. initView fills the
 * editor with the passed text and keeps a count against 50 updated as the user types. save rejects
 * empty text and otherwise sends the request. returnUpdateData shows the outcome and, on success,
 * posts MainEvent 1003 and pops the fragment.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.annotation.SuppressLint;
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
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateIntro;
import com.zenvalio.lexiangwuxian.ui.course.contract.UpdateIntroContract;
import com.zenvalio.lexiangwuxian.ui.course.model.UpdateIntroModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.UpdateIntroPresenter;

import org.greenrobot.eventbus.EventBus;

public class FPIntroductionFragment extends BaseFragment<UpdateIntroPresenter, UpdateIntroModel>
        implements UpdateIntroContract.View {

    @BindView(R.id.frag_fi_edit_et)
    EditText mEditText;
    @BindView(R.id.frag_fi_count_tv)
    TextView mCountTv;

    /**
     * Starting text passed to the constructor. It is null when the fragment is rebuilt through the
     * empty constructor, and initView treats that the same as empty text.
     */
    private String mDes;

    public FPIntroductionFragment() {
    }

    @SuppressLint("ValidFragment")
    public FPIntroductionFragment(String des) {
        this.mDes = des;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_fp_introduction;
    }

    @Override
    protected void initView() {
        if (!StringUtils.isEmpty(mDes)) {
            mEditText.setText(mDes);
            // Places the cursor after the existing text.
            mEditText.setSelection(mDes.length());
            // The counter is display text only; for example, a 12-character intro shows 12/50.
            mCountTv.setText(mDes.length() + "/50");
        } else {
            mCountTv.setText("0/50");
        }

        // The watcher is added after setText, so the initial fill does not trigger it. That is why
        // the counter is set by hand above.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCountTv.setText(s.length() + "/50");
            }
        });
    }

    private void requestUpdateIntro(String des) {
        ReqUpdateIntro req = new ReqUpdateIntro();
        req.des = des;
        mPresenter.requestUpdateIntro(req);
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    @OnClick(R.id.frag_fi_save_tv)
    public void save() {
        // Null or zero-length text is refused. Text made only of spaces passes this check and is
        // sent.
        if (StringUtils.isEmpty(mEditText.getText())) {
            ToastUitl.showShort("简介不能为空");
        } else {
            requestUpdateIntro(mEditText.getText().toString());
        }
    }

    @Override
    public void returnUpdateData(String flag) {
        // Only the flag "0" counts as success; any other value is reported as a failure.
        if (flag.equals("0")) {
            ToastUitl.showShort("修改成功");
            // Posted on the default EventBus before this fragment is popped.
            EventBus.getDefault().post(new MainEvent(1003));
            FragmentUtils.pop(getFragmentManager());
        } else {
            ToastUitl.showShort("修改失败");
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A request error gets the same failure toast as a non-zero flag, and msg itself is not
        // shown.
        ToastUitl.showShort("修改失败");
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
