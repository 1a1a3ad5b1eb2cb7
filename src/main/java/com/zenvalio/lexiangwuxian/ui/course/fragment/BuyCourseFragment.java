/*
 * Shows the course purchase screen on the same layout the column screen uses, and sets its own
 * heading. The constructor's course id, cover image name, title and price fill the header. The
 * balance fetched through the presenter is compared with the price to enable or disable pay.
 * Tapping pay opens a password overlay with the soft keyboard, and completing the code field sends
 * the digits with the course id. Results return through returnUserLxbData and returnPayData; if no
 * pay password is stored locally, a dialog first offers to set one up.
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
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseCourse;
import com.zenvalio.lexiangwuxian.ui.course.contract.BuyCourseContract;
import com.zenvalio.lexiangwuxian.ui.course.model.BuyCourseModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.BuyCoursePresenter;
import com.zenvalio.lexiangwuxian.ui.member.fragment.RechargeFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SendCodeFragment;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;

public class BuyCourseFragment extends BaseFragment<BuyCoursePresenter, BuyCourseModel> implements BuyCourseContract.View {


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
     * Heading view of the shared layout, set in initView to the course-purchase title.
     */
    @BindView(R.id.frag_bc_main_title_tv)
    TextView mMainTitleTv;

    /**
     * Used only to test whether a pay password is stored; the purchase sends the digits typed into
     * mPayPassEt instead.
     */
    private String mPayPass;
    private String mCourseId;
    private String mFrontImg;
    private String mTitle;
    /**
     * Raw price, in the same units as the balance compared in returnUserLxbData; it is divided by
     * 100 only for display.
     */
    private double mPrice;

    /**
     * Leaves the course id, image and title null and the price 0; only the four-argument
     * constructor fills them.
     */
    public BuyCourseFragment() {

    }

    @SuppressLint("ValidFragment")
    public BuyCourseFragment(String courseId, String frontImg, String title, double price) {
        this.mCourseId = courseId;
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
        mMainTitleTv.setText("购买课程");

        mPayPass = SPUtils.getInstance().getString(AppConstant.PAY_PASS);
        // The pay password check runs before the code listener is registered. The dialog appears
        // over the screen while the rest of initView continues.
        if (StringUtils.isEmpty(mPayPass)) {
            showSettingPayPassDialog();
        }

        // Completing every digit immediately starts the purchase and hides the keyboard; there is
        // no confirm tap.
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
        // A price of 2500 displays as 2500 / 100.00 = 25.00 before MoneyUtil formats it and the
        // coin label is added.
        mColumnPriceTv.setText(MoneyUtil.MoneyFomatWithTwoPoint(mPrice / 100.00) + " 乐享币");
        // The cover URL is a fixed base followed by the stored image name.
        ImageLoaderUtils.display(getContext(), mColumnIv, "http://images.example/" + mFrontImg);

        requestUserLxb();
    }

    /**
     * Not dismissible by touching outside. Confirm removes this fragment and adds
     * SendCodeFragment, with the stored phone, over the content area; cancel pops the fragment
     * manager's back stack.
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
                        FragmentUtils.remove(BuyCourseFragment.this);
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
        // Only the current time in milliseconds is sent when asking for the balance.
        ReqByTimestamp param = new ReqByTimestamp();
        param.timestamp = TimeUtils.getNowMills();
        mPresenter.requestUserLxb(param);
    }

    //请求支付
    private void requestPurchase(String payPass) {
        // Pairs the course id with the typed password; the balance is not rechecked here.
        ReqPurcharseCourse param = new ReqPurcharseCourse();
        param._id = mCourseId;
        param.payPass = payPass;
        mPresenter.requestPurchaseCourse(param);
    }


    /**
     * Empty, so presenter errors and loading states show nothing on this screen.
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
        // RechargeFragment is added into this layout's root container above the purchase views;
        // this fragment stays in place.
        FragmentUtils.add(getFragmentManager(), new RechargeFragment(), R.id.frag_buy_column_root,
                false, true);
    }

    @OnClick(R.id.frag_bc_pay_btn)
    public void confirmPay() {
        // Raises the keyboard on the code field together with the overlay, so digits can be typed
        // at once.
        mPayRl.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(mPayPassEt);
    }

    @OnClick(R.id.frag_bc_cancel_pay_tv)
    public void cancelPay() {
        // Hides both the overlay and the keyboard; the typed digits stay in the field.
        mPayRl.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(mPayPassEt);
    }

    @OnClick(R.id.frag_bc_pay_rl)
    public void cancelPayByClickBlank() {
        // A tap on the overlay's blank area behaves exactly like the cancel text.
        mPayRl.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(mPayPassEt);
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
            EventBus.getDefault().post(new MainEvent(1001));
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
            ToastUitl.showShort("免费体验视频,不需要购买");
        } else if (result.equals("-6")) {
            ToastUitl.showShort("乐享币不足");
        } else if (result.equals("-7")) {
            ToastUitl.showShort("你已经购买过该视频课程");
        } else if (result.equals("-8")) {
            ToastUitl.showShort("数据异常");
        }
        if (!result.equals("0")) {
            mPayPassEt.setText("");
        }
    }
}
