/*
 * Shows the user's collected columns and courses as two vertical lists, each in its own section,
 * plus an empty-state tip when both lists come back empty. initView builds a RecyclerView for each
 * section, adds it to the bound container, and then asks the presenter for both lists. The
 * presenter answers through returnCollectColumns and returnCollectCourses, which toggle section
 * visibility and fill the adapters. The two null flags are shared between those callbacks so
 * showEmptyTip can judge both lists together. Both lists are requested again on onResume and
 * whenever the fragment becomes visible to the user.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ColumnAdapter2;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.main.contract.CollectContract;
import com.zenvalio.lexiangwuxian.ui.main.model.CollectModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.CollectPresenter;

import java.util.List;

public class CollectFragment extends BaseFragment<CollectPresenter,CollectModel> implements CollectContract.View {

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

    RecyclerView mColumnRecyclerView;
    RecyclerView mCourseRecyclerView;

    ColumnAdapter2 mColumnAdapter;

    CourseAdapter mCourseAdapter;

    /**
     * Set only by the return callbacks. Both flags start false, so the empty tip cannot show until
     * each list has come back empty at least once.
     */
    private boolean isColumnNull;
    private boolean isCourseNull;
    /**
     * Becomes true only in initPresenter, after setVM. setUserVisibleHint checks it because that
     * callback can arrive before the presenter has been given its view and model.
     */
    private boolean initPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_collect;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
        initPresenter = true;
    }

    @Override
    public void onResume() {
        // Re-requests both lists on each resume. The order in which the results come back does not
        // matter, because showEmptyTip reads both flags.
        super.onResume();
        requestCollectCourses();
        requestCollectColumns();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only gaining visibility triggers a reload; losing visibility does nothing.
        if (getUserVisibleHint()) {
            //相当于onResume
            if (initPresenter){
                requestCollectCourses();
                requestCollectColumns();
            }
        }
    }

    @Override
    protected void initView() {
        // The RecyclerViews and adapters must exist before any request is sent, since the return
        // callbacks call setNewData on the adapters.
        initColumn();
        initCourse();
        requestCollectColumns();
        requestCollectCourses();
    }

    private void requestCollectColumns(){
        // A fresh ReqList is built on every call and no field is set on it here.
        ReqList reqList = new ReqList();
        mPresenter.requestColumns(reqList);
    }

    private void requestCollectCourses(){
        ReqList reqList = new ReqList();
        mPresenter.requestCourses(reqList);
    }

    private void initColumn(){
        // The list view is created in code and added to the bound container, so that container
        // must already be bound when initView runs.
        mColumnRecyclerView = new RecyclerView(getContext());
        mColumnRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts with null data; rows appear only once returnCollectColumns passes a non-empty
        // list to setNewData.
        mColumnAdapter = new ColumnAdapter2(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mColumnRecyclerView.setLayoutManager(layoutManager);
        mColumnRecyclerView.setAdapter(mColumnAdapter);
        mColumnContentLl.addView(mColumnRecyclerView);
    }

    private void initCourse(){
        mCourseRecyclerView = new RecyclerView(getContext());
        mCourseRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseAdapter = new CourseAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCourseRecyclerView.setLayoutManager(layoutManager);
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseContentLl.addView(mCourseRecyclerView);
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
    public void returnCollectColumns(List<ColumnSummary> columnSummaries) {
        // ObjectUtils.isEmpty is true for both null and an empty list, and either case hides the
        // header and content of the column section. In that branch the adapter keeps its previous
        // rows, just hidden.
        if (ObjectUtils.isEmpty(columnSummaries)){
            isColumnNull = true;
            mColumnLl.setVisibility(View.GONE);
            mColumnContentLl.setVisibility(View.GONE);
        }else{
            isColumnNull = false;
            mColumnLl.setVisibility(View.VISIBLE);
            mColumnContentLl.setVisibility(View.VISIBLE);
            mColumnAdapter.setNewData(columnSummaries);
        }
        // Re-evaluated after every callback. For example, if courses arrive empty first,
        // isCourseNull becomes true while isColumnNull is still false, so the tip stays hidden.
        // When columns then also arrive empty, both flags are true and the tip shows.
        showEmptyTip();
    }

    @Override
    public void returnCollectCourses(List<CourseSummary> courseSummaries) {
        // Same rules as the column callback, applied to the course section.
        if (ObjectUtils.isEmpty(courseSummaries)){
            isCourseNull = true;
            mCourseLl.setVisibility(View.GONE);
            mCourseContentLl.setVisibility(View.GONE);
        }else{
            isCourseNull = false;
            mCourseLl.setVisibility(View.VISIBLE);
            mCourseContentLl.setVisibility(View.VISIBLE);
            mCourseAdapter.setNewData(courseSummaries);
        }
        showEmptyTip();
    }

    private void showEmptyTip(){
        if (isCourseNull && isColumnNull){
            mEmptyTv.setVisibility(View.VISIBLE);
            mEmptyTv.setBackgroundResource(R.drawable.bg_collect_empty);
        }else{
            // Hidden as soon as either list has items.
            mEmptyTv.setVisibility(View.GONE);
        }
    }
}
