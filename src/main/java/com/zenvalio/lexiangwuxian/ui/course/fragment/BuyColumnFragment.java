/*
 * Shows the purchase screen for a column. The four-argument constructor's id, cover image name,
 * title and price fill the header. The user's balance is fetched through the presenter and
 * compared with the price to enable or disable the pay button. Tapping pay reveals a password
 * overlay, and once the code field reports complete input, the typed digits and the column id go
 * to the presenter. Results come back through returnUserLxbData and returnPayData, the second
 * turning server result codes into toasts. If no pay password is stored locally, a dialog first
 * offers to open the code-sending screen.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.MoneyUtil;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseColumn;
import com.zenvalio.lexiangwuxian.ui.course.contract.BuyColumnContract;
import com.zenvalio.lexiangwuxian.ui.course.model.BuyColumnModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.BuyColumnPresenter;
import com.zenvalio.lexiangwuxian.ui.member.fragment.RechargeFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SendCodeFragment;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;

public class BuyColumnFragment extends BaseFragment<BuyColumnPresenter, BuyColumnModel> implements BuyColumnContract.View {


    @BindView(R.id.frag_bc_column_iv)
    ImageView mColumnIv;
    @BindView(R.id.frag_bc_title_tv)
    TextView mColumnTitleTv;
    @BindView(R.id.frag_bc_price_tv)
    TextView mColumnPriceTv;
    @BindView(R.id.frag_bc_lxb_tv)
    TextView mLXBTv;
    @BindView(R.id.frag_bc_pay_btn)
    TextView mPayBtn;
    @BindView(R.id.frag_bc_pay_rl)
    RelativeLayout mPayRl;
    @BindView(R.id.frag_bc_input_paypass_et)
    VerificationCodeEditText mPayPassEt;

    /**
     * Read from SPUtils only to test whether a pay password has been set; the purchase request
     * sends the digits typed into mPayPassEt, not this value.
     */
    private String mPayPass;
    private String mColumnId;
    private String mFrontImg;
    private String mTitle;
    /**
     * Price in the same raw units as the balance passed to returnUserLxbData; both are divided by
     * 100 only for display.
     */
    private double mPrice;

    /**
     * Leaves the id, image and title null and the price 0; only the four-argument constructor
     * fills them.
     */
    public BuyColumnFragment() {

    }

    @SuppressLint("ValidFragment")
    public BuyColumnFragment(String columnId, String frontImg, String title, double price) {
        this.mColumnId = columnId;
        this.mFrontImg = frontImg;
        this.mTitle = title;
        this.mPrice = price;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_buy_course;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The purchase fires as soon as the code field reports all digits entered, with no
        // separate confirm tap; the text is trimmed before sending.
        mPayPassEt.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onInputCompleted(CharSequence s) {
                //完成输入;在这里执行验证密码操作
                requestPurchase(s.toString().trim());
                KeyboardUtils.hideSoftInput(getActivity());
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                //验证码改变时触发
            }
        });
        mColumnTitleTv.setText(mTitle);
        // A price of 1999 is shown as 1999 / 100.00 = 19.99, formatted by MoneyUtil and followed
        // by the coin label.
        mColumnPriceTv.setText(MoneyUtil.MoneyFomatWithTwoPoint(mPrice / 100.00) + " 乐享币");
        // The cover is loaded by appending the stored image name to a fixed base URL.
        ImageLoaderUtils.display(getContext(), mColumnIv, "http://images.example/" + mFrontImg);

        mPayPass = SPUtils.getInstance().getString(AppConstant.PAY_PASS);
        // An empty or missing stored pay password opens the setup dialog, and the balance request
        // below still runs.
        if (StringUtils.isEmpty(mPayPass)) {
            showSettingPayPassDialog();
        }

        requestUserLxb();
    }

    /**
     * Cannot be dismissed by touching outside, so the user must pick a button. Confirm removes
     * this fragment and adds SendCodeFragment, with the stored phone number, over the whole
     * content area. Cancel pops the fragment manager's back stack.
     */
    private void showSettingPayPassDialog() {
        new CircleDialog.Builder(getActivity())
                .setCanceledOnTouchOutside(false)
                .setTitle("乐享提示您")
                .setText("您尚未设置支付密码，是否前往设置?")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = SPUtils.getInstance().getString(AppConstant.PHONE);
                        FragmentUtils.remove(BuyColumnFragment.this);
                        FragmentUtils.add(getFragmentManager(), new SendCodeFragment(phone), android.R.id.content, false, true);
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentUtils.pop(getFragmentManager());
                    }
                })
                .show();
    }

    //请求乐享币
    private void requestUserLxb() {
        // The current time in milliseconds is the only field of the balance request.
        ReqByTimestamp param = new ReqByTimestamp();
        param.timestamp = TimeUtils.getNowMills();
        mPresenter.requestUserLxb(param);
    }

    //请求支付
    private void requestPurchase(String payPass) {
        // Sends the column id with the typed password. The balance is not checked here, because
        // returnUserLxbData has already disabled the pay button when funds fall short.
        ReqPurcharseColumn param = new ReqPurcharseColumn();
        param._id = mColumnId;
        param.payPass = payPass;
        mPresenter.requestPurchaseColumn(param);
    }

    /**
     * Left empty, so errors and loading states reported through the contract produce no visible
     * feedback on this screen.
     */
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
    public void onResume() {
        super.onResume();
        requestUserLxb();
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

    @OnClick(R.id.frag_bc_recharge_btn)
    public void recharge() {
        // Opens RechargeFragment inside this layout's root container, on top of the purchase
        // views, without removing this fragment.
        FragmentUtils.add(getFragmentManager(), new RechargeFragment(), R.id.frag_buy_column_root,
                false, true);
    }

    @OnClick(R.id.frag_bc_pay_btn)
    public void confirmPay() {
        // Only reveals the password overlay; the purchase itself starts from the code field's
        // completion callback.
        mPayRl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.frag_bc_cancel_pay_tv)
    public void cancelPay() {
        mPayRl.setVisibility(View.GONE);
    }

    @OnClick(R.id.frag_bc_pay_rl)
    public void cancelPayByClickBlank() {
        mPayRl.setVisibility(View.GONE);
    }


    @Override
    public void returnUserLxbData(double lxb) {
        String free = MoneyUtil.MoneyFomatWithTwoPoint(lxb / 100.00);
        if (mPrice > lxb) {
            mLXBTv.setText(free + "元 (余额不足)");
            mPayBtn.setEnabled(false);
        } else {
            mLXBTv.setText(free + "元");
            mPayBtn.setEnabled(true);
        }
    }

    @Override
    public void returnPayData(String result) {
        if (result.equals("0")) {
            ToastUitl.showShort("支付成功");
            EventBus.getDefault().post(new MainEvent(1002));
            FragmentUtils.pop(getFragmentManager());
        } else if (result.equals("-1")) {
            ToastUitl.showShort("参数不能为空");
        } else if (result.equals("-2")) {
            ToastUitl.showShort("课程不存在");
        } else if (result.equals("-3")) {
            ToastUitl.showShort("用户信息错误");
        } else if (result.equals("-4")) {
            ToastUitl.showShort("支付密码错误");
        } else if (result.equals("-5")) {
            ToastUitl.showShort("你已经购买过该课程专栏");
        } else if (result.equals("-6")) {
            ToastUitl.showShort("乐享币不足");
        } else if (result.equals("-7")) {
            ToastUitl.showShort("数据异常");
        }
        if (!result.equals("0")) {
            mPayPassEt.setText("");
        }
    }
}
