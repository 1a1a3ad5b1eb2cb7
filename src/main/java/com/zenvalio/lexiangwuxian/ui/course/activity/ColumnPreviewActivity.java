/*
 * Shows a column's preview: its cover, title, descriptions, the two newest video courses, and
 * either a purchased label or a purchase bar with price and VIP options. The column id from the
 * intent drives two presenter requests. Both are sent from initView and again on every onResume,
 * and the detail request is also sent on EventBus event 1002 while the screen is started. Results
 * come back through returnColumnDetail and returnCourseList. Which bar is shown depends on the
 * stored VIP end time combined with the column's purchaseState, and the buy and VIP buttons open
 * fragments on top of this screen.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnPreviewContract;
import com.zenvalio.lexiangwuxian.ui.course.fragment.BuyColumnFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.TobeVIPFragment;
import com.zenvalio.lexiangwuxian.ui.course.model.ColumnPreviewModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.ColumnPreviewPresenter;
import com.zenvalio.lexiangwuxian.widget.ExpandableTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专栏预览界面
 */

public class ColumnPreviewActivity extends BaseActivity<ColumnPreviewPresenter,ColumnPreviewModel> implements ColumnPreviewContract.View{

    @BindView(R.id.course_column_theme_iv)
    ImageView mColumnIv;
    @BindView(R.id.course_column_title_tv)
    TextView mColumnTitleTv;
    @BindView(R.id.course_column_desc_tv)
    TextView mColumnDescTv;
    @BindView(R.id.course_column_contentTv)
    ExpandableTextView mContentTv;
    @BindView(R.id.act_ccp_to_pay_tv)
    TextView mToPayTv;
    @BindView(R.id.course_column_subscription_noticeTv)
    TextView mSubscriptionNoticeTv;
    @BindView(R.id.act_course_column_purchase_tv)
    TextView mPurchaseTv;
    @BindView(R.id.act_course_column_unpurchased_ll)
    LinearLayout mUnpurchasedLl;
    @BindView(R.id.course_column_update_recent_rl)
    RelativeLayout mColumnRl;
    @BindView(R.id.course_column_update_recent_ll)
    LinearLayout updateRecentLl;
    @BindView(R.id.course_column_back_tv)
    TextView mBackTv;

    /**
     * Holds the last detail received. It stays null until returnColumnDetail gets a non-empty
     * response, and payForColumn reads its id, image, title and price.
     */
    private RespColumnDetail mColumnInfo;
    /**
     * Built in code by initColumn and added to mColumnRl, rather than bound from the layout.
     */
    private RecyclerView mColumnRecyclerView;
    private CourseAdapter mCourseAdapter;
    private String mColumnID;
    /**
     * VIP end time compared against the current time in milliseconds. It is read from
     * SharedPreferences only in initView, so later changes are not seen by columnPayStatus until
     * the activity is recreated.
     */
    private long vipTime;

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again each time the screen returns to the foreground, so the purchase
        // state and course list are reloaded after leaving and coming back.
        requestColumnDetail();
        requestCoursesByColumnId();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop form a pair, so events are delivered
        // only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Only event id 1002 is acted on; it refreshes the detail and therefore the purchase bar,
        // but not the course list.
        switch (event.event_id) {
            case 1002:
                requestColumnDetail();
                break;
            default:
                break;
        }
    }

    /**
     * columnId becomes the COLUMN_ID extra, which initView and both request methods read back from
     * the intent.
     */
    public static void startAction(Context context, String columnId, int purchaseStatus) {
        Intent intent = new Intent(context, ColumnPreviewActivity.class);
        intent.putExtra(AppConstant.COLUMN_ID, columnId);
        intent.putExtra(AppConstant.PURCHASE_STATU, purchaseStatus);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // Must be read before initColumn, which passes it to the course adapter.
        mColumnID = getIntent().getStringExtra(AppConstant.COLUMN_ID);
        initColumn();
        vipTime = SPUtils.getInstance().getLong(AppConstant.VIP_END_TIME);
        //请求专栏详情
        requestColumnDetail();
        //请求专栏下的最新课程
        requestCoursesByColumnId();
    }

    private void initColumn() {
        mColumnRecyclerView = new RecyclerView(mContext);
        mColumnRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseAdapter = new CourseAdapter(null);
        mCourseAdapter.setColumnID(mColumnID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mColumnRecyclerView.setLayoutManager(layoutManager);
        mColumnRecyclerView.setAdapter(mCourseAdapter);
        mColumnRl.addView(mColumnRecyclerView);
    }

    /**
     * 请求专栏详情
     */
    private void requestColumnDetail() {
        ReqColumnDetail req = new ReqColumnDetail();
        // Reads the id from the intent again instead of using mColumnID, so it is the same value
        // that was passed to startAction.
        req._id = getIntent().getStringExtra(AppConstant.COLUMN_ID);
        mPresenter.requestColumnDetail(req);
    }

    /**
     * 根据专栏ID请求专栏下的课程列表
     */
    private void requestCoursesByColumnId() {
        ReqCourseByType req = new ReqCourseByType();
        req.page = 1;
        // Only the first two video courses of the column are fetched; viewAllCourse opens
        // ColumnDetailActivity for the full list.
        req.limit = 2;
        req.text = "";
        req.columnId = getIntent().getStringExtra(AppConstant.COLUMN_ID);
        req.courseType = "video";
        mPresenter.requestCoursesByColumnId(req);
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

    @OnClick(R.id.course_column_back_tv)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.course_column_share_tv)
    public void clickShare() {
        ToastUitl.showLong("点击分享");
    }

    /**
     * 查看全部课程
     */
    @OnClick(R.id.course_column_update_recent_more_tv)
    public void viewAllCourse() {
        ColumnDetailActivity.startAction(mContext,getIntent().getStringExtra(AppConstant.COLUMN_ID));
    }

    /**
     * 加入VIP
     */
    @OnClick(R.id.course_column_to_join_tv)
    public void clickJoinVIP() {
        TobeVIPFragment fragment = new TobeVIPFragment();
        addFragment(fragment,true);
    }

    /**
     * 购买专栏
     */
    @OnClick(R.id.act_ccp_to_pay_tv)
    public void payForColumn() {
        // Builds the purchase fragment from the detail stored by returnColumnDetail.
        addFragment(new BuyColumnFragment(mColumnInfo._id,mColumnInfo.frontImg,mColumnInfo.title,mColumnInfo.price),true);
    }

    @Override
    public void returnColumnDetail(RespColumnDetail respColumnDetail) {
        // A null or empty response is ignored, leaving the previous detail and views as they were.
        if(ObjectUtils.isEmpty(respColumnDetail)) {
            return;
        }
        mColumnInfo = respColumnDetail;
        mColumnTitleTv.setText(mColumnInfo.title);
        mColumnDescTv.setText(mColumnInfo.simDes);
        // colText and subNode are parsed as HTML, unlike the title and short description, which
        // are set as plain text.
        mContentTv.setText(Html.fromHtml(mColumnInfo.colText));
        mSubscriptionNoticeTv.setText(Html.fromHtml(mColumnInfo.subNode));
        // The cover path frontImg is appended to a fixed base address before loading.
        ImageLoaderUtils.display(mContext, mColumnIv, "http://app.example/" + mColumnInfo.frontImg);

        if(mColumnInfo.purchaseState == 0) {
            // price is divided by 100.0 for display, so 1999 shows as 19.99. The text is set only
            // when purchaseState is 0, so other unpurchased states keep whatever text the button
            // already had.
            mToPayTv.setText("购买：" + mColumnInfo.price/100.0 + "乐享币");
        }

        columnPayStatus(mColumnInfo.purchaseState);
    }

    @Override
    public void returnCourseList(List<CourseSummary> courseList) {
        mCourseAdapter.setNewData(courseList);
    }

    /**
     * 专栏支付状态
     */
    private void columnPayStatus(int mStatus) {
        // An unexpired VIP shows the purchased label whatever the column's state. For example, a
        // vipTime in the past with mStatus 0 falls through to the unpurchased bar.
        if(vipTime > TimeUtils.getNowMills()) {//vip
            mPurchaseTv.setVisibility(View.VISIBLE);
            mUnpurchasedLl.setVisibility(View.GONE);
        } else {//普通用户
            if (mStatus == 1) {//专栏已经购买
                mPurchaseTv.setVisibility(View.VISIBLE);
                mUnpurchasedLl.setVisibility(View.GONE);
            } else {//未购买或过期
                mPurchaseTv.setVisibility(View.GONE);
                mUnpurchasedLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_column_preview;
    }

}
