/*
 * Shows the member's virtual-coin balance and a grid of fixed top-up amounts, and pays for the
 * chosen amount through Alipay or WeChat Pay. The balance is requested from the presenter when the
 * view is set up and again on each resume, and comes back through returnUserLxbData. Tapping an
 * amount stores it in mTotalAmount. The recharge button opens the mPayRl chooser, and each payment
 * button closes the chooser and asks the presenter for an order priced in cents. The order comes
 * back through returnZFBOrderData or returnWXOrderData, which start the matching payment SDK on a
 * new thread; the Alipay result is handed back through mHandler and shown as a toast.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.MoneyUtil;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.AuthResult;
import com.zenvalio.lexiangwuxian.bean.PayResult;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.adapter.GridSpacingItemDecoration;
import com.zenvalio.lexiangwuxian.ui.member.adapter.RechargeAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.MoneyInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.RechargeContract;
import com.zenvalio.lexiangwuxian.ui.member.model.RechargeModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.RechargePresenter;
import com.zenvalio.lexiangwuxian.utils.WXSign;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Describe 会员充值页面
 */
public class RechargeFragment extends BaseFragment<RechargePresenter, RechargeModel> implements RechargeContract.View,
        FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_recharge_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.frag_recharge_balance_tv)
    TextView mLXBTv;
    @BindView(R.id.frag_recharge_pay_rl)
    RelativeLayout mPayRl;
    private RechargeAdapter mAdapter;
    private double mTotalAmount;//总金额 单位元
    private IWXAPI iwxapi; //微信支付

    //开始支付
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code for an authorization result, which the handler decodes as an AuthResult instead
     * of a PayResult.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Order string from the server. returnZFBOrderData stores it just before toZFBPay starts the
     * thread that reads it, so it must be set first.
     */
    private String mOrder;//订单信息

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment. The payment thread posts to it so the result toast is shown on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in toZFBPay. It is wrapped in a
                    // PayResult, whose status string decides which toast appears.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUitl.showShort("支付成功");
                    } else {
                        ToastUitl.showShort("支付失败");
                    }
                    break;
                }
                // Both branches put the auth code in the toast, so it is shown whether or not
                // authorization succeeded.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        ToastUitl.showShort("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUitl.showShort("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so its results come back through the
        // return* callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_recharge;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the balance again on every resume, so the figure is refreshed when the user
        // comes back to this page, for example from a payment screen.
        requestUserLxb();
    }

    @Override
    protected void initView() {
        // Matches the first grid item (6), which initRecyclerView marks as selected, so paying
        // without tapping an amount charges 6 yuan. Keep the two in step if the list changes.
        mTotalAmount = 6;
        initRecyclerView();
        requestUserLxb();
    }

    private void initRecyclerView() {
        // Fixed amounts in yuan. In the three-column grid below, the six items fill two rows.
        List<MoneyInfo> mMoneyInfo = new ArrayList<>();
        mMoneyInfo.add(new MoneyInfo(6));
        mMoneyInfo.add(new MoneyInfo(18));
        mMoneyInfo.add(new MoneyInfo(68));
        mMoneyInfo.add(new MoneyInfo(108));
        mMoneyInfo.add(new MoneyInfo(168));
        mMoneyInfo.add(new MoneyInfo(208));

        mAdapter = new RechargeAdapter(mMoneyInfo);
        mAdapter.setSelectedPosition(0);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectedPosition(position);
                // Copies the tapped item's price, so the next order uses whichever amount was
                // tapped last; for example, tapping the third item sets 68.
                mTotalAmount = mAdapter.getData().get(position).price;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Given the same 3 as the layout manager's span count above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 查询用户虚拟币余额
     */
    private void requestUserLxb() {
        ReqByTimestamp info = new ReqByTimestamp();
        // The balance request carries only the current time in milliseconds.
        info.timestamp = TimeUtils.getNowMills();
        mPresenter.requestUserLxb(info);
    }

    /**
     * 创建支付宝订单
     */
    private void requestZFBOrder() {
        ReqLXBOrder info = new ReqLXBOrder();
        info.title = "虚拟货币充值";
        // Converts yuan to cents for the server; for example, 68 becomes 6800.
        info.totalAmount = mTotalAmount*100;
        mPresenter.createLxbZFBOrder(info);
    }

    /**
     * 创建微信支付订单
     */
    private void requestWXOrder() {
        ReqLXBOrder info = new ReqLXBOrder();
        info.title = "虚拟货币充值";
        // Same title and cent conversion as the Alipay order. Only the presenter call differs.
        info.totalAmount = mTotalAmount*100;
        mPresenter.createLxbWXOrder(info);
    }

    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        // Returns true after popping, which reports the back press as handled.
        return true;
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    @OnClick(R.id.frag_recharge_btn)
    public void recharge() {
        // Only opens the payment chooser. No order is created until a payment method is tapped.
        mPayRl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.frag_recharge_close_tv)
    public void cancelPay() {
        mPayRl.setVisibility(View.GONE);
    }

    @OnClick(R.id.frag_recharge_pay_rl)
    public void clickPayRlBlank() {
        // Tapping the chooser's own backdrop closes it, the same as the close button.
        mPayRl.setVisibility(View.GONE);
    }

    @OnClick(R.id.frag_recharge_wx_pay_tv)
    public void payWX() {
        // The chooser is hidden first. The order then uses whatever amount is in mTotalAmount at
        // that moment.
        mPayRl.setVisibility(View.GONE);
        requestWXOrder();
    }

    @OnClick(R.id.frag_recharge_zfb_pay_tv)
    public void payZFB() {
        mPayRl.setVisibility(View.GONE);
        requestZFBOrder();
    }

    @OnClick(R.id.frag_recharge_purchase_history_tv)
    public void purchaseHistory() {
        PurchaseRecordFragment fragment = new PurchaseRecordFragment();
        // Opens the purchase record page inside the frag_recharge_root container through this
        // fragment's manager.
        FragmentUtils.add(getFragmentManager(), fragment, R.id.frag_recharge_root, false, true);
    }

    @OnClick(R.id.frag_recharge_history_tv)
    public void rechargeHistory() {
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        // RechargeRecordFragment's back button pops it again from this same fragment manager,
        // which returns to the recharge page.
        FragmentUtils.add(getFragmentManager(), fragment, R.id.frag_recharge_root, false, true);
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

    @Override
    public void returnUserLxbData(double data) {
        //单位转换：分——>元 /100
        String ye = MoneyUtil.MoneyFomatWithTwoPoint(data / 100);
        // The server value is in cents; for example, 1250 arrives, and 12.5 is formatted by
        // MoneyUtil for the balance text.
        mLXBTv.setText(ye);
    }

    @Override
    public void returnZFBOrderData(String data) {
        // An empty order string is ignored, so no payment screen opens and no message is shown.
        if (!StringUtils.isEmpty(data)) {
            mOrder = data;
            toZFBPay();
        }
    }

    @Override
    public void returnWXOrderData(WXOrderInfo data) {
        // An empty order object is ignored, and WeChat Pay is not started.
        if (!ObjectUtils.isEmpty(data)) {
            toWXPay(data);
        }
    }

    /**
     * 拉起阿里支付宝支付
     */
    private void toZFBPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 runs on this new thread using the stored mOrder. Its result map is
                // posted to mHandler with SDK_PAY_FLAG.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(mOrder, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param data 微信订单信息
     */
    private void toWXPay(WXOrderInfo data) {
        // A new IWXAPI is created on each payment and registered with the app id carried in the
        // server's order.
        iwxapi = WXAPIFactory.createWXAPI(getContext(), null); //初始化微信api
        iwxapi.registerApp(data.appid); //注册appid

        Runnable payRunnable = new Runnable() {  //在子线程中执行
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = data.appid;
                request.partnerId = data.mch_id;
                request.prepayId = data.prepay_id;
                request.packageValue = "Sign=WXPay";
                request.nonceStr = data.nonce_str;
                // Current time in whole seconds, as text; for example, 5,000 ms gives "5".
                request.timeStamp = "" + TimeUtils.getNowMills() / 1000;
                // The signature is computed from the request after every other field is set, so
                // changing a field afterwards would make the signature no longer match it.
                String wxSign = WXSign.getWxSign(request);//客户端计算微信签名
                request.sign = wxSign;
                iwxapi.sendReq(request);//发送调起微信的请求
            }
        };
        new Thread(payRunnable).start();
    }
}
