package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ColumnAdapter2;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.main.contract.PurchaseContract;
import com.zenvalio.lexiangwuxian.ui.main.model.PurchasedModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.PurchasedPresenter;

import java.util.List;

/**
 * Shows the columns and courses the user has bought. While the membership end time is still in the
 * future, both lists are hidden and only the member background is shown.
 */
public class PurchasedFragment extends BaseFragment<PurchasedPresenter, PurchasedModel> implements PurchaseContract.View {
    @BindView(R.id.frag_collect_column_ll)
    LinearLayout mColumnLl;
    @BindView(R.id.frag_collect_column_content_ll)
    RelativeLayout mColumnContentLl;
    @BindView(R.id.frag_collect_course_ll)
    LinearLayout mCourseLl;
    @BindView(R.id.frag_collect_course_content_ll)
    RelativeLayout mCourseContentLl;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    ColumnAdapter2 mColumnAdapter;
    CourseAdapter mCourseAdapter;

    RecyclerView mColumnRecyclerView;
    RecyclerView mCourseRecyclerView;

    private long vipTime;
    /**
     * Set once the presenter has its view and model. setUserVisibleHint can be called before that,
     * and requesting then would use an unset presenter.
     */
    private boolean initPresenter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        initPresenter = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestDataList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, but only after initPresenter has run.
        if (getUserVisibleHint() && initPresenter) {
            requestDataList();
        }
    }

    @Override
    protected void initView() {
        initColumn();
        initCourse();
        // Read only here, so a change to the stored end time is not seen until the view is created
        // again.
        vipTime = SPUtils.getInstance().getLong(AppConstant.VIP_END_TIME);
        requestDataList();
    }

    /**
     * 请求数据
     */
    private void requestDataList() {
        // For members no request is sent. The lists keep whatever they showed before and are only
        // hidden.
        if (vipTime > TimeUtils.getNowMills()) {
            // 是会员
            mColumnLl.setVisibility(View.GONE);
            mCourseLl.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.VISIBLE);
            mEmptyTv.setBackgroundResource(R.drawable.bg_vip_empty);
        } else {
            // The two requests are independent. Each answer sets its own flag and then calls
            // showEmptyTip, so the order of the answers does not matter.
            requestPurchasedColumns();
            requestPurchasedCourses();
        }
    }

    private void requestPurchasedColumns() {
        ReqList req = new ReqList();
        mPresenter.requestColumns(req);
    }

    private void requestPurchasedCourses() {
        ReqList req = new ReqList();
        mPresenter.requestCourses(req);
    }

    private void initColumn() {
        mColumnRecyclerView = new RecyclerView(getContext());
        mColumnRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mColumnAdapter = new ColumnAdapter2(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mColumnRecyclerView.setLayoutManager(linearLayoutManager);
        mColumnRecyclerView.setAdapter(mColumnAdapter);
        mColumnContentLl.addView(mColumnRecyclerView);
        mColumnRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the enclosing layout scrolls both lists together.
        mColumnRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initCourse() {
        mCourseRecyclerView = new RecyclerView(getContext());
        mCourseRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseAdapter = new CourseAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCourseRecyclerView.setLayoutManager(linearLayoutManager);
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseContentLl.addView(mCourseRecyclerView);
        mCourseRecyclerView.setHasFixedSize(true);
        mCourseRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Both start false, so the purchase-empty background stays hidden until both sides have
     * answered empty.
     */
    private boolean isColumnNull;
    private boolean isCourseNull;

    @Override
    public void returnPurchasedColumns(List<ColumnSummary> columnSummaryList) {
        // A null list and an empty list are both treated as "nothing bought" and hide the whole
        // section.
        if (ObjectUtils.isEmpty(columnSummaryList)) {
            isColumnNull = true;
            mColumnLl.setVisibility(View.GONE);
            mColumnContentLl.setVisibility(View.GONE);
        } else {
            isColumnNull = false;
            mColumnLl.setVisibility(View.VISIBLE);
            mColumnContentLl.setVisibility(View.VISIBLE);
            mColumnAdapter.setNewData(columnSummaryList);
        }
        showEmptyTip();
    }

    @Override
    public void returnPurchasedCourses(List<CourseSummary> courseBeanList) {
        if (ObjectUtils.isEmpty(courseBeanList)) {
            isCourseNull = true;
            mCourseLl.setVisibility(View.GONE);
            mCourseContentLl.setVisibility(View.GONE);
        } else {
            isCourseNull = false;
            mCourseLl.setVisibility(View.VISIBLE);
            mCourseContentLl.setVisibility(View.VISIBLE);
            mCourseAdapter.setNewData(courseBeanList);
        }
        showEmptyTip();
    }

    /**
     * 根据专栏和课程是否为空显示
     */
    private void showEmptyTip() {
        // Shown only when both sections are empty. Otherwise each header follows its own flag,
        // which also undoes the member branch that hid both headers.
        if (isCourseNull && isColumnNull) {
            mEmptyTv.setVisibility(View.VISIBLE);
            mEmptyTv.setBackgroundResource(R.drawable.bg_purchase_empty);
        } else {
            mEmptyTv.setVisibility(View.GONE);
            if (isColumnNull) {
                mColumnLl.setVisibility(View.GONE);
            } else {
                mColumnLl.setVisibility(View.VISIBLE);
            }

            if (isCourseNull) {
                mCourseLl.setVisibility(View.GONE);
            } else {
                mCourseLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_collect;
    }
}
