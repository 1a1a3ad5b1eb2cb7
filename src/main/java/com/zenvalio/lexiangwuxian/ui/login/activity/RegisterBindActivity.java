/*
 * Runs the phone step of a third-party login: the user enters a phone number, and confirm()
 * validates it and asks the server whether that account exists. An unknown number opens
 * RegisterActivity with the third-party data and an immediate SMS request. A known number leads to
 * a fetch of its bound third-party accounts. If one of them has the same type as mTpType, a dialog
 * offers to return to login. Otherwise an SMS code is requested and its response opens
 * BindByPhoneActivity. mPhoneString is set in confirm() and shared by every later request.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqSuperUserTPList;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.login.contract.RegisterBindContract;
import com.zenvalio.lexiangwuxian.ui.login.model.RegisterBindModel;
import com.zenvalio.lexiangwuxian.ui.login.presenter.RegisterBindPresenter;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

/**
 * 三方登录 注册 绑定界面
 */
public class RegisterBindActivity extends BaseActivity<RegisterBindPresenter,RegisterBindModel> implements RegisterBindContract.View {

    @BindView(R.id.frag_register_bind_et)
    EditText mPhoneEt;

    @BindView(R.id.frag_register_bind_tip_tv)
    TextView mTipTv;

    @BindView(R.id.frag_rb_toolbar)
    Toolbar toolbar;

    /**
     * Filled from the SMS response and passed on to BindByPhoneActivity.
     */
    private String mSmsId;
    /**
     * Trimmed phone input, set only in confirm(); every request and the next screen read it from
     * here.
     */
    private String mPhoneString;
    private String mSmsValue;
    /**
     * Third-party account fields from the Intent, passed unchanged to whichever screen comes next.
     */
    private String mTpKey;
    private String mTpType;
    private String mTpName;
    private String mTpImg;
    private boolean isUserExist = false;
    /**
     * The four values go into Intent extras that initView reads back.
     */
    public static void startAction(Context context,String tpKey,String tpType,String tpName,String tpImg){
        Intent intent = new Intent(context,RegisterBindActivity.class);
        intent.putExtra(AppConstant.TPKEY, tpKey);
        intent.putExtra(AppConstant.TPTYPE, tpType);
        intent.putExtra(AppConstant.TPNAME, tpName);
        intent.putExtra(AppConstant.TPIMG, tpImg);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_register_bind;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mTpKey = getIntent().getStringExtra(AppConstant.TPKEY);
        mTpType = getIntent().getStringExtra(AppConstant.TPTYPE);
        mTpName = getIntent().getStringExtra(AppConstant.TPNAME);
        mTpImg = getIntent().getStringExtra(AppConstant.TPIMG);
        // Greets the user by the third-party account name.
        mTipTv.setText("Hi, " + mTpName);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps the soft keyboard up and focused on the phone field so the number can be typed at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        KeyboardUtils.showSoftInput(mPhoneEt);
    }

    /**
     * 请求用户是否存在
     */
    private void requestUserExist(){
        // Checks the entered number as a "phone"-type login name.
        ReqUserExist reqUserExist = new ReqUserExist();
        reqUserExist.loginName = mPhoneString;
        reqUserExist.nameType = "phone";
        mPresenter.requestUserExist(reqUserExist);
    }

    /**
     * 发送验证码
     */
    private void requestSendSms(){
        ReqSendSmsCode reqSendSmsCode = new ReqSendSmsCode();
        reqSendSmsCode.phone = mPhoneString;
        mPresenter.requestSmsCode(reqSendSmsCode);
    }

    /**
     * 请求已绑定的三方列表
     */
    private void requestTpList(){
        ReqSuperUserTPList reqSuperUserTPList = new ReqSuperUserTPList();
        reqSuperUserTPList.loginName = mPhoneString;
        mPresenter.reqSuperUserTPList(reqSuperUserTPList);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnUserData(RespUserExist data) {
        // 用户已经存在
        isUserExist = data.exist;
        if(isUserExist){
            requestTpList();
        }else{
            // A new number goes to registration with hadSendSmsCode true, so that screen requests
            // the SMS itself.
            RegisterActivity.startAction(this,mPhoneString,true, mTpKey, mTpType, mTpName, mTpImg);
        }

    }

    @Override
    public void returnSmsCodeData(RespSmsCode data) {
        mSmsId = data.smsId;
        mSmsValue = data.smsValue;
        // Hands the phone number, SMS id and value, and the third-party data to the bind-by-phone
        // screen.
        BindByPhoneActivity.startAction(this,mPhoneString,mSmsId,mSmsValue, mTpKey, mTpType, mTpName, mTpImg);
    }

    @Override
    public void returnTPList(List<ThirdPartyInfo> list) {
        // An existing account with no bound third parties goes straight to the SMS request.
        if(ObjectUtils.isEmpty(list)){
            requestSendSms();
        }else{
            for(int i = 0;i<list.size();i++){
                // Only a binding of the same type blocks the flow. Example: the list holds type
                // "A" and mTpType is "B", so no entry matches and the SMS request at the end runs.
                if(list.get(i).type.equals(mTpType)){
                    new CircleDialog.Builder(this)
                            .setTitle("系统提示您")
                            .setTitleColor(Color.parseColor("#333333"))
                            .setText("该手机号码已被绑定，是否返回登录？")
                            .setTextColor(Color.parseColor("#333333"))
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   // "确定" closes this screen; "取消" only dismisses the dialog and
                                   // leaves the user here.
                                   finish();
                                }
                            })
                            .setNegative("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                    // Returns after showing the dialog so that no SMS request is sent for an
                    // already-bound type.
                    return;
                }
            }
            requestSendSms();
        }
    }

    /**
     * 确认
     */
    @OnClick(R.id.frag_register_bind_confirm_tv)
    public void confirm(){
        mPhoneString = mPhoneEt.getText().toString().trim();
        // An empty or badly formatted number stops here with a toast, before any request.
        if(StringUtils.isEmpty(mPhoneString)){
            ToastUitl.showShort("请输入手机号码");
            return;
        }
        if(!RegexUtils.isMobileSimple(mPhoneString)){
            ToastUitl.showShort("手机号码格式错误");
            return;
        }
        requestUserExist();
    }
}
