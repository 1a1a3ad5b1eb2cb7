/*
 * Lets the user edit their nickname. initView prefills the field from the "name" argument; a
 * confirm click trims the text and, if it is not empty, sends it through the presenter.
 * returnModifyNickName then shows a toast, posts a UserEvent that carries the new name and pops
 * the fragment. mNewName is set by the click and read again in the reply, so the event carries the
 * name from the last confirm.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.eventbus.UserEvent;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyNickName;
import com.zenvalio.lexiangwuxian.ui.member.contract.ModifyNickNameContract;
import com.zenvalio.lexiangwuxian.ui.member.model.ModifyNickNameModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.ModifyNickNamePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class ModifyNickNameFragment extends BaseFragment<ModifyNickNamePresenter, ModifyNickNameModel> implements ModifyNickNameContract.View {
    @BindView(R.id.frag_edit_nickname_et)
    EditText mNickNameEt;

    private String mNickName;//需要显示的昵称
    /**
     * Written by modifyNickName before each request and read back in returnModifyNickName.
     */
    private String mNewName;//需要修改的新昵称

    /**
     * The system recreates the fragment with this constructor; initView then reads mNickName back
     * from the arguments.
     */
    public ModifyNickNameFragment() {

    }

    /**
     * Lint's ValidFragment check is suppressed for this constructor. The name given here is also
     * kept in the arguments, which the system gives back when it recreates the fragment.
     */
    @SuppressLint("ValidFragment")
    public ModifyNickNameFragment(String name) {
        this.mNickName = name;
        Bundle args = new Bundle();
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_modify_nickname;
    }


    @Override
    protected void initView() {
        mNickName = getArguments().getString("name");
        // For a null or empty name, the field keeps its layout content and does not take focus.
        if (!StringUtils.isEmpty(mNickName)) {
            mNickNameEt.setText(mNickName);
            // Puts the cursor after the last character, for example at 5 for a five-character
            // name.
            mNickNameEt.setSelection(mNickName.length());
            mNickNameEt.setFocusable(true);
            mNickNameEt.setFocusableInTouchMode(true);
            mNickNameEt.requestFocus();
        }

    }

    private void requestModifyNickName(String newName) {
        ReqModifyNickName reqModifyNickName = new ReqModifyNickName();
        // Only the nickName field of the request is filled.
        reqModifyNickName.nickName = newName;
        mPresenter.modifyNickName(reqModifyNickName);
    }


    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }


    @OnClick(R.id.frag_edit_nickname_confirm_tv)
    public void modifyNickName() {
        //获取输入框中的名字
        mNewName = mNickNameEt.getText().toString().trim();
        // Because of the trim, input made only of spaces counts as empty and is refused with a
        // toast.
        if (StringUtils.isEmpty(mNewName)) {
            ToastUitl.showShort("昵称不能为空");
            return;
        }
        requestModifyNickName(mNewName);
    }

    @Override
    public void showErrorTip(String message) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void returnModifyNickName(String msg) {
        ToastUitl.showShort("修改成功");
        // The event carries the code 1001 and mNewName, the trimmed text from the last confirm, so
        // subscribers get the new name without reloading it.
        EventBus.getDefault().post(new UserEvent(1001,mNewName));
       // The event is posted before this screen is popped.
       FragmentUtils.pop(getFragmentManager());

    }

}
