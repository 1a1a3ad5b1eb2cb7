/*
 * Shows and changes which third-party accounts (WeChat, QQ and Weibo, keyed "wx", "qq" and "wb")
 * are linked to the phone-number account passed in at construction. initView asks the presenter
 * for the current links, and returnTPList turns on the matching flags and redraws each row. A tap
 * on a row either sends an unbind request at once or starts a ShareSDK authorization, after which
 * onShareLoginCallBack stores the returned profile and sends the bind request. The presenter's
 * replies come back through returnTPBindData and returnTPUnbindData, which apply the result to
 * whichever platform mTPType names, so the tap must set that field before any reply arrives.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.ShareSdkLoginApi;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpUnBind;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.BindContract;
import com.zenvalio.lexiangwuxian.ui.member.model.BindModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.BindPresenter;

import java.util.List;

/**
 * Describe：(绑定)
 */

public class BindFragment extends BaseFragment<BindPresenter, BindModel> implements BindContract.View, ShareSdkLoginApi.ShareLoginListener {
    /**
     * Phone number sent as the login name of each bind request; initView reads it again from the
     * arguments.
     */
    private String mPhone;
    /**
     * Type code of the last tapped row. The bind and unbind replies carry no type, so they use
     * this to pick the flag and row to update.
     */
    private String mTPType;
    /**
     * The three flags start false, are set true by the link list or a successful bind, and are set
     * false only by an unbind reply; each click handler reads its flag to choose between unbinding
     * and authorizing.
     */
    private boolean isBindWX;//是否绑定微信
    private boolean isBindQQ;//是否绑定QQ
    private boolean isBindWB;//是否绑定微博

    @BindView(R.id.frag_binding_wx_iv)
    TextView mWeixinIv;
    @BindView(R.id.frag_binding_wx_tv)
    TextView mWeixinTv;
    @BindView(R.id.frag_binding_qq_iv)
    TextView mQQIv;
    @BindView(R.id.frag_binding_qq_tv)
    TextView mQQTv;
    @BindView(R.id.frag_binding_wb_iv)
    TextView mWeBlogIv;
    @BindView(R.id.frag_binding_wb_tv)
    TextView mWeBlogTv;

    /**
     * Profile from the last successful authorization; requestBind reads its openid, nickname and
     * avatar, so it must be stored before requestBind runs.
     */
    private ShareSdkLoginApi.ShareLoginBean tpBean;

    /**
     * No-argument constructor, used when the system re-creates the fragment; the phone then comes
     * only from the saved arguments.
     */
    public BindFragment() {
    }

    @SuppressLint("ValidFragment")
    public BindFragment(String phone) {
        mPhone = phone;
        // The phone also goes into the arguments bundle because the field is lost when the
        // fragment is re-created, while the arguments are kept.
        Bundle args = new Bundle();
        args.putString("phone", phone);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_binding;
    }

    @Override
    protected void initView() {
        // Precondition: the arguments must be set, as the one-argument constructor does, so that
        // both construction paths lead to the same phone value.
        mPhone = getArguments().getString("phone");
        requestTPList();
    }

    /**
     * 查询所有第三方登录
     */
    private void requestTPList() {
        // The request object is sent as created, with no fields set here.
        ReqByTimestamp reqByTimestamp = new ReqByTimestamp();
        mPresenter.reqTPList(reqByTimestamp);
    }

    /**
     * 绑定第三方登录
     */
    private void requestBind(String tpType) {
        ReqThirdBind reqThirdBind = new ReqThirdBind();
        reqThirdBind.loginName = mPhone;
        // The login name is always the phone, and the password is sent empty.
        reqThirdBind.nameType = "phone";
        reqThirdBind.password = "";
        // tpBean is the profile that onShareLoginCallBack stores just before calling this method;
        // its openid becomes the third-party key.
        reqThirdBind.tpKey = tpBean.getOpenid();
        reqThirdBind.tpType = tpType;
        reqThirdBind.tpName = tpBean.getNickname();
        reqThirdBind.tpImg = tpBean.getAvatar();
        mPresenter.requestTpBind(reqThirdBind);
    }

    /**
     * 解绑第三方登录
     */
    private void requestUnbind(String tpType) {
        // Only the type code is set on the unbind request.
        ReqTpUnBind reqTpUnBind = new ReqTpUnBind();
        reqTpUnBind.tpType = tpType;
        mPresenter.requestTPUnbind(reqTpUnBind);
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * 微信
     */
    @OnClick(R.id.frag_binding_wx_ll)
    public void clickWeixin() {
        // Set before branching, so that the unbind reply or the later bind reply is applied to
        // WeChat.
        mTPType = "wx";
        if (isBindWX) {
            //取消绑定
            requestUnbind(mTPType);
        } else {
            //开始绑定
            ShareSdkLoginApi shareSdkLoginApi = new ShareSdkLoginApi(this);
            //指定第三方登录类型为微信
            shareSdkLoginApi.setPlatform(Wechat.NAME);
            //开始授权，进行第三方登录
            shareSdkLoginApi.login(getActivity());
        }
    }

    /**
     * QQ
     */
    @OnClick(R.id.frag_binding_qq_ll)
    public void clickQQ() {
        // Set before branching, so that the reply is applied to QQ.
        mTPType = "qq";
        if (isBindQQ) {
            //取消绑定
            requestUnbind(mTPType);
        } else {
            //开始绑定
            ShareSdkLoginApi shareSdkLoginApi = new ShareSdkLoginApi(this);
            //指定第三方登录类型为QQ
            shareSdkLoginApi.setPlatform(QQ.NAME);
            //开始授权，进行第三方登录
            shareSdkLoginApi.login(getActivity());
        }
    }

    /**
     * 微博
     */
    @OnClick(R.id.frag_binding_wb_ll)
    public void clickWeBlog() {
        // Set before branching, so that the reply is applied to Weibo.
        mTPType = "wb";
        if (isBindWB) {
            //取消绑定
            requestUnbind(mTPType);
        } else {
            //开始绑定
            ShareSdkLoginApi shareSdkLoginApi = new ShareSdkLoginApi(this);
            //指定第三方登录类型为新浪微博
            shareSdkLoginApi.setPlatform(SinaWeibo.NAME);
            //开始授权，进行第三方登录
            shareSdkLoginApi.login(getActivity());
        }
    }

    /**
     * 返回查询到的所有的第三方登录数据
     *
     * @param infos
     */
    @Override
    public void returnTPList(List<ThirdPartyInfo> infos) {
        // Only platforms present in the list are switched on. A missing platform keeps its current
        // flag, an empty or null list changes nothing, and types other than the three codes are
        // skipped.
        if (!ObjectUtils.isEmpty(infos)) {
            for (int i = 0; i < infos.size(); i++) {
                ThirdPartyInfo thirdPartyInfo = infos.get(i);
                if (thirdPartyInfo.type.equals("qq")) {
                    isBindQQ = true;
                    refreshQQ();
                } else if (thirdPartyInfo.type.equals("wx")) {
                    isBindWX = true;
                    refreshWX();
                } else if (thirdPartyInfo.type.equals("wb")) {
                    isBindWB = true;
                    refreshWB();
                }
            }
        }
    }

    /**
     * 用户第三方登录绑定手机号
     *
     * @param code
     */
    @Override
    public void returnTPBindData(String code) {
        String result;
        //0	绑定成功
        //-1	参数不能为空
        //-2	第三方类型tpType错误
        //-4	账号不存在
        //-5	短信验证码不存在
        //-6	短信验证码与电话号码不匹配
        //-7	短信验证码错误
        //-8	用户已经绑定过该平台的其他账号，请先登录后解绑再重新绑定
        //-9	数据错误
        if (code.equals("0")) {
            // Example: code "0" after a QQ tap sets isBindQQ and shows the QQ row as bound; any
            // non-zero code leaves all flags unchanged.
            result = "绑定成功";
            if (mTPType.equals("qq")) {
                isBindQQ = true;
                refreshQQ();
            } else if (mTPType.equals("wx")) {
                isBindWX = true;
                refreshWX();
            } else if (mTPType.equals("wb")) {
                isBindWB = true;
                refreshWB();
            }
        } else if (code.equals("-1")) {
            result = "参数不能为空";
        } else if (code.equals("-2")) {
            result = "第三方类型tpType错误";
        } else if (code.equals("-3")) {
            result = "该平台已经绑定过其他账号,请先登录对应账号解绑";
        } else if (code.equals("-4")) {
            result = "账号不存在";
        } else if (code.equals("-5")) {
            result = "短信验证码不存在";
        } else if (code.equals("-6")) {
            result = "短信验证码与电话号码不匹配";
        } else if (code.equals("-7")) {
            result = "短信验证码错误";
        } else if (code.equals("-8")) {
            result = "用户已经绑定过该平台的其他账号,请先登录后解绑再重新绑定";
        } else if (code.equals("-9")) {
            result = "数据错误";
        } else {
            // An unlisted code is shown as it is; for example "-10" shows the toast "-10".
            result = code;
        }
        ToastUitl.showLong(result);
    }

    /**
     * 第三方登录解除绑定手机号
     *
     * @param s
     */
    @Override
    public void returnTPUnbindData(String s) {
        // The reply value s is not read. Any reply is treated as a successful unbind of the
        // platform in mTPType.
        ToastUitl.showShort("解除绑定");
        if (mTPType.equals("qq")) {
            isBindQQ = false;
            refreshQQ();
        } else if (mTPType.equals("wx")) {
            isBindWX = false;
            refreshWX();
        } else if (mTPType.equals("wb")) {
            isBindWB = false;
            refreshWB();
        }
    }

    /**
     * 第三方授权callback
     *
     * @param action
     * @param platform
     * @param tpBean
     */
    @Override
    public void onShareLoginCallBack(int action, String platform, ShareSdkLoginApi.ShareLoginBean tpBean) {
        // Only the success case sends a bind request. The failure, cancel and init-failure cases
        // stop the loading state, and AUTH_START only shows it.
        switch (action) {
            case ShareSdkLoginApi.AUTH_FAIL:
                stopLoading();
                showShortToast("授权失败,请稍后再试");
                break;
            case ShareSdkLoginApi.AUTH_CANCEL:
                //取消登录
                stopLoading();
                showShortToast("取消登录");
                break;
            case ShareSdkLoginApi.AUTH_INIT_FAIL:
                stopLoading();
                showShortToast("初始化失败");
                break;
            case ShareSdkLoginApi.AUTH_START:
                showLoading("正在授权..");
                break;
            case ShareSdkLoginApi.AUTH_SUCCESS:
                //成功回调
                showLoading("授权成功，正在登录...");
                // Stored before requestBind, which reads it.
                this.tpBean = tpBean;
                // Maps the platform name to the type code the request uses; any other name sends
                // no request.
                switch (platform) {
                    case "SinaWeibo":
                        requestBind("wb");
                        break;
                    case "QQ":
                        requestBind("qq");
                        break;
                    case "Wechat":
                        requestBind("wx");
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 根据绑定/解绑状态修改UI显示
     */
    private void refreshQQ() {
        // Each refresh method sets the status text and swaps the icon background between its bound
        // (_2) and unbound (_1) drawable.
        if (isBindQQ) {
            mQQTv.setText("已绑定");
            mQQIv.setBackgroundResource(R.drawable.icon_2_qq_2);
        } else {
            mQQTv.setText("未绑定");
            mQQIv.setBackgroundResource(R.drawable.icon_2_qq_1);
        }
    }

    /**
     * 根据绑定/解绑状态修改UI显示
     */
    private void refreshWX() {
        if (isBindWX) {
            mWeixinTv.setText("已绑定");
            mWeixinIv.setBackgroundResource(R.drawable.icon_2_wx_2);
        } else {
            mWeixinTv.setText("未绑定");
            mWeixinIv.setBackgroundResource(R.drawable.icon_2_wx_1);
        }
    }

    /**
     * 根据绑定/解绑状态修改UI显示
     */
    private void refreshWB() {
        if (isBindWB) {
            mWeBlogTv.setText("已绑定");
            mWeBlogIv.setBackgroundResource(R.drawable.icon_2_wb_2);
        } else {
            mWeBlogTv.setText("未绑定");
            mWeBlogIv.setBackgroundResource(R.drawable.icon_2_wb_1);
        }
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
