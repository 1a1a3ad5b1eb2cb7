/*
 * Shows the user's purchased columns and courses in two sections, each a vertical RecyclerView
 * created in code and added to its own LinearLayout. initView builds both lists with empty
 * adapters and then asks PurchasedPresenter for each list. The two answers come back separately,
 * in returnPurchasedColumns and returnPurchasedCourses. Each answer hides or fills its section and
 * records whether it was empty. showEmptyTip combines the two flags, so the empty message appears
 * only when both lists came back empty.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.main.contract.PurchaseContract;
import com.zenvalio.lexiangwuxian.ui.main.model.PurchasedModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.PurchasedPresenter;
import com.zenvalio.lexiangwuxian.ui.member.adapter.PurchaseColumnRecordAdapter;
import com.zenvalio.lexiangwuxian.ui.member.adapter.PurchaseCourseRecordAdapter;

import java.util.List;

public class PurchaseRecordFragment extends BaseFragment<PurchasedPresenter, PurchasedModel>
        implements PurchaseContract.View {


    /**
     * Adapters start with null data and get a list only when a non-empty reply arrives.
     */
    PurchaseColumnRecordAdapter mColumnAdapter;
    PurchaseCourseRecordAdapter mCourseAdapter;

    @BindView(R.id.frag_ph_empty_tv)
    TextView mEmptyTv;

    @BindView(R.id.frag_ph_column_ll)
    LinearLayout mColumnLl;
    @BindView(R.id.frag_ph_course_ll)
    LinearLayout mCourseLl;

    /**
     * Created in code rather than bound from the layout, then placed inside mColumnLl and
     * mCourseLl.
     */
    RecyclerView mColumnRecyclerView;
    RecyclerView mCourseRecyclerView;

    /**
     * Both start false, so the empty message stays hidden until both replies have reported empty;
     * a single empty reply only hides its own section.
     */
    private boolean isColumnNull;
    private boolean isCourseNull;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The lists are built before the requests go out, because the replies write into their
        // adapters.
        initColumn();
        initCourse();

        requestPurchasedColumns();
        requestPurchasedCourses();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_purchase_history;
    }

    private void requestPurchasedColumns() {
        // A default ReqList, with no fields set, is sent for both lists.
        ReqList req = new ReqList();
        mPresenter.requestColumns(req);
    }

    private void requestPurchasedCourses() {
        ReqList req = new ReqList();
        mPresenter.requestCourses(req);
    }

    private void initColumn() {
        mColumnRecyclerView = new RecyclerView(getContext());
        // Turns off the over-scroll glow at the list edges.
        mColumnRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mColumnAdapter = new PurchaseColumnRecordAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mColumnRecyclerView.setLayoutManager(manager);
        mColumnRecyclerView.setAdapter(mColumnAdapter);
        mColumnLl.addView(mColumnRecyclerView);

    }

    private void initCourse() {
        mCourseRecyclerView = new RecyclerView(getContext());
        mCourseRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mCourseAdapter = new PurchaseCourseRecordAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCourseRecyclerView.setLayoutManager(manager);
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseLl.addView(mCourseRecyclerView);

    }

    @Override
    public void returnPurchasedColumns(List<ColumnSummary> columnSummaryList) {

        // A null or empty list hides the column section; otherwise the section is shown and the
        // adapter's data is replaced by the new list.
        if (ObjectUtils.isEmpty(columnSummaryList)) {
            isColumnNull = true;
            mColumnLl.setVisibility(View.GONE);
        } else {
            isColumnNull = false;
            mColumnLl.setVisibility(View.VISIBLE);
            mColumnAdapter.setNewData(columnSummaryList);
        }
        showEmptyTip();

    }

    @Override
    public void returnPurchasedCourses(List<CourseSummary> courseSummaryList) {

        if (ObjectUtils.isEmpty(courseSummaryList)) {
            isCourseNull = true;
            mCourseLl.setVisibility(View.GONE);
        } else {
            isCourseNull = false;
            mCourseLl.setVisibility(View.VISIBLE);
            mCourseAdapter.setNewData(courseSummaryList);
        }
        showEmptyTip();
    }

    /**
     * Example: columns empty and courses non-empty give isColumnNull true and isCourseNull false,
     * so the message stays hidden; it shows only when both flags are true.
     */
    private void showEmptyTip() {
        if (isCourseNull && isColumnNull) {
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mEmptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * The loading and error callbacks do nothing on this screen.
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

    @OnClick(R.id.back_iv)
    public void clickBack() {
        FragmentUtils.pop(getFragmentManager());
    }

}
