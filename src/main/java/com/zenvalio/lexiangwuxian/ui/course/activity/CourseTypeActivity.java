/*
 * Shows one column category (chosen by an int extra) as a title, a list of column summaries and a
 * paged course list with two mirrored sort dropdowns. initView resolves the category into
 * mBelColumn, builds both adapters and asks the presenter for columns and the first course page,
 * and the presenter answers through returnColumns and returnCourseList. Paging state (currentPage,
 * isFirst, mSort) is shared by the load-more callback, the sort handlers and returnCourseList. The
 * scroll view's callbacks drive setTab, which decides whether the floating header with the second
 * sort control is shown.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ColumnAdapter1;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseTypeContract;
import com.zenvalio.lexiangwuxian.ui.course.model.CourseTypeModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.CourseTypePresenter;
import com.zenvalio.lexiangwuxian.utils.DisplayUtil;
import com.zenvalio.lexiangwuxian.widget.DetailScrollView;

import java.util.List;

//显示具体的专栏，如理财专栏、市场热点等

public class CourseTypeActivity extends BaseActivity<CourseTypePresenter, CourseTypeModel> implements CourseTypeContract.View {
    @BindView(R.id.act_course_type_title_tv)
    TextView mCourseTitleTv;
    @BindView(R.id.act_course_type_scv)
    DetailScrollView mScrollView;
    @BindView(R.id.act_ct_column_ll)
    LinearLayout mColumnLl;
    @BindView(R.id.act_ct_column_rcy)
    RecyclerView mColumnRecyclerView;
    @BindView(R.id.act_ct_course_ll)
    RelativeLayout mCourseLl;
    /**
     * Not bound by ButterKnife: initCourseRecyclerView creates it in code and adds it to
     * mCourseLl, so it is null until that method runs.
     */
    RecyclerView mCourseRecyclerView;

    @BindView(R.id.ll_detail)
    RelativeLayout mDetail;
    @BindView(R.id.tv_tab)
    TextView mTab;//课程区标题
    @BindView(R.id.order_rl)
    RelativeLayout mOrder;
    @BindView(R.id.tv_order)
    TextView mOrderTv;
    @BindView(R.id.iv_order)
    TextView mOrderIv;
    @BindView(R.id.select_rl2)
    RelativeLayout mSelectRl;

    //下拉选择
    @BindView(R.id.rbtn_time2)
    RadioButton mRbtnTime2;
    @BindView(R.id.rbtn_heat2)
    RadioButton mRbtnHeat2;//课程热度

    @BindView(R.id.order_rl1)
    RelativeLayout mOrderRL1;
    @BindView(R.id.tv_order1)
    TextView mOrderTv1;
    @BindView(R.id.iv_order1)
    TextView mOrderIv1;
    @BindView(R.id.select_rl1)
    RelativeLayout mSelectRl1;

    @BindView(R.id.course_detail_rl)
    RelativeLayout mCourseDetailRl;

    //下拉选择
    @BindView(R.id.rbtn_time1)
    RadioButton mRbtnTime1;
    @BindView(R.id.rbtn_heat1)
    RadioButton mRbtnHeat1;//课程热度

    private ColumnAdapter1 mColumnAdapter;
    private CourseAdapter mCourseAdapter;
    /**
     * Page number sent with the next course request; returnCourseList advances it after every
     * response, and a sort change resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Page limit for course requests, and also the threshold in returnCourseList for deciding
     * whether more pages exist.
     */
    private int PAGE_SIZE = 15;
    private float mScale = 1.0f;
    /**
     * Stays null when the type is COURSE_TYPE_LCSZQ or unknown, since initTitle only assigns it
     * for the other three types.
     */
    private String mBelColumn;//所属专栏(示例:lczl，表示该属于理财专栏)
    public static final String LCZL = "lczl";//理财专栏
    public static final String SCRD = "scrd";//市场热点
    public static final String ZJDP = "zjdp";//专家点评
    /**
     * Values passed through startAction as the AppConstant.COURSE_TYPE extra and matched in
     * initTitle.
     */
    public final static  int COURSE_TYPE_LCZL = 1;
    public final static  int COURSE_TYPE_SCRD = 2;
    public final static  int COURSE_TYPE_LCSZQ = 3;
    public final static  int COURSE_TYPE_ZJDP = 4;
    /**
     * When true, the next non-empty course response replaces the list instead of appending; set by
     * sort changes, cleared after the replacement.
     */
    private boolean isFirst;

    /**
     * Holds ORDER_BY_HEAT or ORDER_BY_TIME; load-more requests reuse it so later pages keep the
     * current ordering.
     */
    private String mSort;//用于查询课程排序，1课程热度(watchCount)，2按时间(onlineTime)
    public static final String ORDER_BY_HEAT = "watchCount";
    public static final String ORDER_BY_TIME = "onlineTime";

    @Override
    public int getLayoutId() {
        return R.layout.act_course_type;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Matches the initial requestCourseList(ORDER_BY_TIME) below, so load-more pages use the
        // same order as the first page.
        mSort = ORDER_BY_TIME;
        mScrollView.setScaleTopListener(new MyScaleTopListener());
        mScrollView.setRefreshListener(new DetailScrollView.RefreshListener() {
            @Override
            public void onRefreshFinish() {
                //隐藏筛选与排序 按课程热度、按时间排序隐藏
                mDetail.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {

            }
        });

        // initTitle must run before initCourseRecyclerView, because the course adapter copies
        // mBelColumn at creation and would otherwise get null.
        initTitle();
        initColumnRecyclerView();
        initCourseRecyclerView();

        //请求专栏列表
        requestColumnList(1, 1);

        //请求课程列表
        requestCourseList(ORDER_BY_TIME);

    }

    /**
     * getIntExtra falls back to 0 when the extra is missing, which matches no case, leaving the
     * title text and mBelColumn untouched.
     */
    private void initTitle() {
        int courseType = getIntent().getIntExtra(AppConstant.COURSE_TYPE, 0);
        switch (courseType) {
            case COURSE_TYPE_LCZL:
                mCourseTitleTv.setText("理财专栏");
                mBelColumn = LCZL;
                break;
            case COURSE_TYPE_SCRD:
                mCourseTitleTv.setText("市场热点");
                mBelColumn = SCRD;
                break;
            case COURSE_TYPE_LCSZQ:
                mCourseTitleTv.setText("理财师专区");
                break;
            case COURSE_TYPE_ZJDP:
                mCourseTitleTv.setText("专家点评");
                mBelColumn = ZJDP;
                break;
        }

    }

    private void initColumnRecyclerView() {
        mColumnAdapter = new ColumnAdapter1(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mColumnRecyclerView.setLayoutManager(layoutManager);
        mColumnRecyclerView.setAdapter(mColumnAdapter);
    }

    /**
     * setNestedScrollingEnabled(false) leaves scrolling to the enclosing DetailScrollView, and the
     * load-more listener is attached to this RecyclerView so the adapter can detect reaching the
     * end.
     */
    private void initCourseRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mCourseRecyclerView = new RecyclerView(mContext);
        mCourseRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseRecyclerView.setLayoutManager(layoutManager);
        mCourseRecyclerView.setNestedScrollingEnabled(false);
        mCourseAdapter = new CourseAdapter(null);
        mCourseAdapter.setBelColumn(mBelColumn);
        mCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.d("lgp", "loadMore--current::" + currentPage);
                // Uses mSort rather than a fixed order, and currentPage was already advanced by
                // the previous returnCourseList, so this fetches the following page.
                requestCourseList(mSort);
            }
        }, mCourseRecyclerView);

        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseLl.addView(mCourseRecyclerView);
    }

    /**
     * Called once from initView with page 1 and limit 1; the reply arrives in returnColumns.
     */
    private void requestColumnList(int page, int limit) {
        ReqColumn request = new ReqColumn();
        request.page = page;
        request.limit = limit;
        request.belColumn = mBelColumn;//所属专栏
        mPresenter.requestColumns(request);
    }

    /**
     * The sort is passed in separately from mSort; a dropdown click passes the newly chosen order,
     * which the checked-change handler has also stored in mSort.
     */
    private void requestCourseList(String sort) {
        ReqCourseByType request = new ReqCourseByType();
        request.page = currentPage;
        request.limit = PAGE_SIZE;
        request.belColumn = mBelColumn;
        request.sort = sort;
        request.text = "";
        mPresenter.requestCourseList(request);
    }

    @OnClick(R.id.ic_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_search)
    public void search(){
        SearchCourseActivity.startAction(this);
    }

    /**
     * Each header toggles its own dropdown and swaps its arrow between down (open) and right
     * (closed).
     */
    @OnClick({R.id.order_rl, R.id.order_rl1})
    public void clickOrder(View view) {
        switch (view.getId()) {
            case R.id.order_rl:
                if (mSelectRl.getVisibility() == View.GONE) {
                    mSelectRl.setVisibility(View.VISIBLE);
                    mOrderIv.setBackgroundResource(R.drawable.arrow_down);
                } else {
                    mSelectRl.setVisibility(View.GONE);
                    mOrderIv.setBackgroundResource(R.drawable.arrow_right);
                }
                //排序
                break;
            case R.id.order_rl1:
                if (mSelectRl1.getVisibility() == View.GONE) {
                    mSelectRl1.setVisibility(View.VISIBLE);
                    mOrderIv1.setBackgroundResource(R.drawable.arrow_down);
                } else {
                    mSelectRl1.setVisibility(View.GONE);
                    mOrderIv1.setBackgroundResource(R.drawable.arrow_right);
                }
                break;
        }
    }

    /**
     * blank closes the first dropdown, while a tap on the second dropdown's container (select_rl2)
     * closes that dropdown.
     */
    @OnClick({R.id.blank, R.id.select_rl2})
    public void clickBlankView(View v) {
        switch (v.getId()) {
            case R.id.blank:
                mOrderIv1.setBackgroundResource(R.drawable.arrow_right);
                mSelectRl1.setVisibility(View.GONE);
                break;
            case R.id.select_rl2:
                mOrderIv.setBackgroundResource(R.drawable.arrow_right);
                mSelectRl.setVisibility(View.GONE);
                break;
        }
    }

    //点击下拉，按所选排序查询
    @OnClick({R.id.rbtn_time1, R.id.rbtn_heat1})
    public void clickType(View view) {
        switch (view.getId()) {
            case R.id.rbtn_time1:
                //按时间排序
                requestCourseList(ORDER_BY_TIME);
                break;
            case R.id.rbtn_heat1:
                //按热度
                requestCourseList(ORDER_BY_HEAT);
                break;
        }
    }

    //点击下拉，按所选排序查询
    @OnClick({R.id.rbtn_time2, R.id.rbtn_heat2})
    public void clickType2(View view) {
        switch (view.getId()) {
            case R.id.rbtn_time2:
                //按时间排序
                requestCourseList(ORDER_BY_TIME);
                break;
            case R.id.rbtn_heat2:
                //按热度
                requestCourseList(ORDER_BY_HEAT);
                break;
        }
    }

    @OnCheckedChanged({R.id.rbtn_time1, R.id.rbtn_heat1})
    public void onCheckedChangeListener(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rbtn_heat1:
                if (checked) {
                    isFirst = true;
                    currentPage = 1;
                    mSort = ORDER_BY_HEAT;
                    mSelectRl1.setVisibility(View.GONE);
                    mOrderTv1.setText("课程热度");
                    mOrderIv1.setBackgroundResource(R.drawable.arrow_right);
                    //同步
                    mRbtnHeat2.setChecked(true);
                }
                break;
            case R.id.rbtn_time1:
                if (checked) {
                    isFirst = true;
                    currentPage = 1;
                    mSort = ORDER_BY_TIME;
                    mSelectRl1.setVisibility(View.GONE);
                    mOrderTv1.setText("按时间");
                    mOrderIv1.setBackgroundResource(R.drawable.arrow_right);
                    //同步
                    mRbtnTime2.setChecked(true);
                }
                break;
        }
    }


    //切换排序方式，并同步另一组选项
    @OnCheckedChanged({R.id.rbtn_time2, R.id.rbtn_heat2})
    public void onCheckedChangeListener2(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rbtn_heat2:
                //切换为按热度排序
                if (checked) {
                    isFirst = true;
                    currentPage = 1;
                    mSort = ORDER_BY_HEAT;
                    mSelectRl.setVisibility(View.GONE);
                    mOrderTv.setText("课程热度");
                    mOrderIv.setBackgroundResource(R.drawable.arrow_right);
                    //同步
                    mRbtnHeat1.setChecked(true);
                }
                break;
            case R.id.rbtn_time2:
                if (checked) {
                    isFirst = true;
                    currentPage = 1;
                    mSort = ORDER_BY_TIME;
                    mSelectRl.setVisibility(View.GONE);
                    mOrderTv.setText("按时间");
                    mOrderIv.setBackgroundResource(R.drawable.arrow_right);
                    //同步
                    mRbtnTime1.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnColumns(List<ColumnSummary> list) {
        if (ObjectUtils.isEmpty(list)) {
            mColumnLl.setVisibility(View.GONE);
        } else {
            mColumnLl.setVisibility(View.VISIBLE);
            mColumnAdapter.setNewData(list);
        }

    }

    @Override
    public void returnCourseList(List<CourseSummary> list) {
        // Advanced even for an empty or short reply, so the next load-more would ask for the page
        // after the one just received.
        currentPage++;
        int size = list==null?0:list.size();
        if (size > 0) {
            // After a sort change the old rows are dropped and replaced; otherwise the page is
            // appended to what is shown.
            if (isFirst) {
                mCourseAdapter.getData().clear();
                mCourseAdapter.setNewData(list);
                isFirst = false;
            } else {
                mCourseAdapter.addData(list);
            }
        }
        // A short page ends paging. With PAGE_SIZE 15, a reply of 7 calls loadMoreEnd, while a
        // reply of 15 calls loadMoreComplete and lets the adapter request page currentPage again.
        if (size < PAGE_SIZE) {
            mCourseAdapter.loadMoreEnd();
        } else {
            mCourseAdapter.loadMoreComplete();
        }

    }


    public class MyScaleTopListener implements DetailScrollView.ScaleTopListener {
        @Override
        public void isScale(float currY) {
            int imageH = DisplayUtil.dip2px(CourseTypeActivity.this, 200);
            // Ratio of the scroll offset to a 200dp header in pixels; for example, 300px on a
            // 3x-density screen (600px) gives 0.5.
            mScale = currY / imageH;
        }

        @Override
        public void isShowTab(int isShow) {
            setTab(isShow);
        }

        @Override
        public void isBlurTransform(float v) {

        }

        @Override
        public void isFinished() {

        }
    }

    /**
     * Receives the show code from the scroll view: 0 hides the header and closes the first
     * dropdown, 1 reveals it or updates its text, and 2 forces the all-courses label with the sort
     * control.
     */
    public void setTab(int show) {
        switch (show) {
            case 0://不显示
                if (mDetail.getVisibility() == View.VISIBLE) {
                    mOrder.setVisibility(View.GONE);
                    mDetail.setVisibility(View.GONE);
                }

                if (mSelectRl1.getVisibility() == View.VISIBLE) {
                    mSelectRl1.setVisibility(View.GONE);
                    mOrderIv1.setBackgroundResource(R.drawable.arrow_right);
                }
                break;
            case 1:
                // The first code-1 call after the header was hidden only makes it visible and
                // breaks; the text and sort control are updated on the next code-1 call.
                if (mDetail.getVisibility() == View.GONE) {
                    mDetail.setVisibility(View.VISIBLE);
                    break;
                }

                // With no column section the header names all courses and offers sorting;
                // otherwise it names the column recommendations and hides the sort control.
                if (mColumnLl.getVisibility() == View.GONE) {//专栏区
                    mTab.setText("全部课程");
                    mOrder.setVisibility(View.VISIBLE);
                } else {
                    mTab.setText("课程专栏推荐");
                    mOrder.setVisibility(View.GONE);
                }
                break;
            case 2://全部
                mTab.setText("全部课程");
                mOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Entry point for other screens; type should be one of the COURSE_TYPE_* values, or the title
     * stays unset.
     */
    public static void startAction(Activity activity, int type) {
        Intent intent = new Intent(activity, CourseTypeActivity.class);
        intent.putExtra(AppConstant.COURSE_TYPE, type);
        activity.startActivity(intent);
    }
}
