/*
 * Lets the user buy a VIP membership. It shows the stored phone number, offers four priced plans
 * in a two-column grid, and lets the user pick WeChat or Alipay before paying. Tapping pay, once
 * the agreement box is ticked, sends an order request through the presenter. The presenter answers
 * through returnWXOrderData or returnZFBOrderData, which start the matching payment SDK.
 * mTotalAmount is the shared state: initView and the grid's item clicks set it, and both order
 * builders read it. Alipay runs its blocking call on a new thread and posts the result to
 * mHandler, which shows a toast.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.AuthResult;
import com.zenvalio.lexiangwuxian.bean.PayResult;
import com.zenvalio.lexiangwuxian.ui.course.contract.TobeVIPContract;
import com.zenvalio.lexiangwuxian.ui.course.model.TobeVIPModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.TobeVIPPresenter;
import com.zenvalio.lexiangwuxian.ui.member.adapter.GridSpacingItemDecoration;
import com.zenvalio.lexiangwuxian.ui.member.adapter.RechargeAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.MoneyInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;
import com.zenvalio.lexiangwuxian.utils.WXSign;
import com.zenvalio.lexiangwuxian.web.Html5Activity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TobeVIPFragment extends BaseFragment<TobeVIPPresenter, TobeVIPModel> implements TobeVIPContract.View {

    @BindView(R.id.frag_tbv_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.frag_tbv_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.frag_tbv_pay_rbtn1)
    RadioButton mWXRbtn;
    @BindView(R.id.frag_tbv_pay_rbtn2)
    RadioButton mZFBRbtn;
    @BindView(R.id.frag_tbv_price_tv)
    TextView mPriceTv;
    @BindView(R.id.frag_tbv_cb)
    CheckBox mCheckBox;

    private RechargeAdapter mAdapter;

    /**
     * Selected payment method: 0 is WeChat and 1 is Alipay. An int field starts at 0, so WeChat is
     * used until the Alipay button is checked.
     */
    private int mPayType;

    /**
     * Price of the selected plan as shown after ¥, kept in step with mPriceTv. Both order requests
     * send it multiplied by 100.
     */
    private double mTotalAmount;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_to_be_vip;
    }

    @Override
    protected void initView() {
        // 设置充值手机号
        String phone = SPUtils.getInstance().getString(AppConstant.PHONE);
        mPhoneTv.setText("充值号码  " + phone);
        // 设置初始金额
        mPriceTv.setText("¥" + 365);
        // Matches item 0 (365), which initRecyclerView marks as selected, so the price shown and
        // the amount ordered agree before any tap.
        mTotalAmount = 365.00;

        initRecyclerView();
    }

    /**
     * 请求支付宝支付数据
     */
    private void requestZFBOrder() {
        ReqLXBOrder order = new ReqLXBOrder();
        order.title = "虚拟货币充值";
        // Scaled by 100, so the default 365.0 is sent as 36500.0.
        order.totalAmount = mTotalAmount * 100;
        mPresenter.createVIPZFBOrder(order);
    }

    /**
     * 请求微信支付数据
     */
    private void requestWXOrder() {
        ReqLXBOrder order = new ReqLXBOrder();
        order.title = "虚拟货币充值";
        // Same request body as the Alipay order; only the presenter call differs.
        order.totalAmount = mTotalAmount * 100;
        mPresenter.createVIPWXOrder(order);
    }

    private void initRecyclerView() {
        List<MoneyInfo> infoList = new ArrayList<>();
        infoList.add(new MoneyInfo(365, "¥365/1年"));
        infoList.add(new MoneyInfo(1095, "¥1095/3年"));
        infoList.add(new MoneyInfo(1825, "¥1825/5年"));
        infoList.add(new MoneyInfo(3650, "¥3650/10年"));

        mAdapter = new RechargeAdapter(infoList, 1);
        mAdapter.setSelectedPosition(0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection highlight, the price label and mTotalAmount are all updated from
                // the tapped MoneyInfo. Tapping the 3-year item sets the label to ¥1095 and the
                // amount to 1095.0.
                mAdapter.setSelectedPosition(position);
                mPriceTv.setText("¥" + mAdapter.getData().get(position).price);
                mTotalAmount = mAdapter.getData().get(position).price;
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Span count 2 must match the layout manager's two columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 25, true));
        recyclerView.setAdapter(mAdapter);
    }

    @OnCheckedChanged({R.id.frag_tbv_pay_rbtn1, R.id.frag_tbv_pay_rbtn2})
    public void onCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored. Only the button that becomes checked swaps both backgrounds
        // and sets mPayType.
        switch (buttonView.getId()) {
            case R.id.frag_tbv_pay_rbtn1:
                if (isChecked) {
                    mWXRbtn.setBackgroundResource(R.drawable.zf_wx_hover);
                    mZFBRbtn.setBackgroundResource(R.drawable.zf_zfb_normal);
                    mPayType = 0;
                }
                break;
            case R.id.frag_tbv_pay_rbtn2:
                if (isChecked) {
                    mWXRbtn.setBackgroundResource(R.drawable.zf_wx_normal);
                    mZFBRbtn.setBackgroundResource(R.drawable.zf_zfb_hover);
                    mPayType = 1;
                }
                break;
        }
    }

    /**
     * VIP 服务协议
     */
    @OnClick(R.id.frag_tbv_agreement_tv)
    public void vipAgreement() {
        Intent intent = new Intent(getActivity(), Html5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://app.vip-service.example/html/vip.html");
        bundle.putString("title", "VIP服务协议");
        // Html5Activity receives url and title wrapped in a Bundle under the key "bundle", not as
        // direct extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        // Pops the top entry of this fragment's manager's back stack.
        FragmentUtils.pop(getFragmentManager());
    }

    /**
     * 确认支付
     */
    @OnClick(R.id.frag_tbv_pay_btn)
    public void confirmPay() {
        // No order is requested until the agreement box is ticked.
        if (!mCheckBox.isChecked()) {
            ToastUitl.showLong("请阅读并勾选同意服务条款");
            return;
        }
        // The order comes back asynchronously through returnWXOrderData or returnZFBOrderData, not
        // as a return value here.
        if (mPayType == 0)
            requestWXOrder();
        else if (mPayType == 1)
            requestZFBOrder();
    }

    /*
    * 支付宝支付订单数据
    * */
    private String mOrder;

    @Override
    public void returnZFBOrderData(String s) {
        // A null or empty order string starts nothing. Otherwise it is kept in mOrder because the
        // payment thread reads it later.
        if (!StringUtils.isEmpty(s)) {
            mOrder = s;
            toZFBPay();
        }
    }

    @Override
    public void returnWXOrderData(WXOrderInfo bean) {
        // A null or empty WXOrderInfo starts no payment.
        if (!ObjectUtils.isEmpty(bean)) {
            toWXPay(bean);
        }

    }

    // 支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in toZFBPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getContext(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getContext(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调用支付宝支付
     */
    private void toZFBPay() {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its result map
        // goes back through mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(mOrder, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private IWXAPI iwxapi;

    /**
     * 调用微信支付
     */
    private void toWXPay(WXOrderInfo data) {
        // The app id from the server's order data is registered before the pay request is sent.
        iwxapi = WXAPIFactory.createWXAPI(getContext(), null);
        iwxapi.registerApp(data.appid);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = data.appid;
                req.partnerId = data.mch_id;
                req.prepayId = data.prepay_id;
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.nonce_str;
                // Current time in whole seconds, as a string.
                req.timeStamp = "" + TimeUtils.getNowMills() / 1000;
                // Signed last, after every other field is filled, because WXSign receives the
                // filled request.
                req.sign = WXSign.getWxSign(req);
                iwxapi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The presenter's loading and error callbacks do nothing in this view.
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
}
