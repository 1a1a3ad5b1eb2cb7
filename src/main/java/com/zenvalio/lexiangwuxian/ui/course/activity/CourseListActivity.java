/*
 * Shows the free video course list. initView sets up a vertical RecyclerView and immediately asks
 * the presenter for courses in the MFTY column; the presenter answers through returnCourseList,
 * which swaps the adapter's data. Loading and error callbacks are no-ops, so a failed request just
 * leaves the list empty.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseListContract;
import com.zenvalio.lexiangwuxian.ui.course.model.CourseListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.CourseListPresenter;

import java.util.List;

public class CourseListActivity extends
    BaseActivity<CourseListPresenter, CourseListModel> implements CourseListContract.View {

  // 参数分类名称
  public static final String MFTY = "mfty";

  @BindView(R.id.act_free_course_list_rcv)
  RecyclerView mRecyclerView;

  private CourseAdapter mCourseAdapter;

  public static void startAction(Activity activity) {
    activity.startActivity(new Intent(activity, CourseListActivity.class));
  }

  @Override
  public void initPresenter() {
    // Hands the view and model to the presenter; the request in initView depends on this link.
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    // The adapter starts with null data, so the list stays empty until returnCourseList delivers
    // results.
    mCourseAdapter = new CourseAdapter(null);

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mCourseAdapter);

    requestFreeCourses();
  }

  private void requestFreeCourses() {
    ReqCourseByType reqCourseByType = new ReqCourseByType();
    // A single request for page 1 with limit 100; this class never asks for another page, so at
    // most 100 courses are requested.
    reqCourseByType.page = 1;
    reqCourseByType.limit = 100;
    reqCourseByType.belColumn = MFTY;
    reqCourseByType.order = "sortTag";
    reqCourseByType.text = "";
    mPresenter.requestFreeVedioCourses(reqCourseByType);
  }

  @OnClick(R.id.back_iv)
  public void clickBack() {
    finish();
  }

  @OnClick(R.id.search_layout)
  public void search() {
    // Passes the same column key used for the list query to the search screen.
    SearchCourseActivity.startAction(this, MFTY);
  }

  @Override
  public void returnCourseList(List<CourseSummary> courseSummaries) {
    // setNewData replaces the current contents rather than appending to them.
    mCourseAdapter.setNewData(courseSummaries);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_free_course_list;
  }

  @Override
  public void showLoading(String title) {

  }

  @Override
  public void showErrorTip(String msg) {

  }

  @Override
  public void stopLoading() {

  }
}
