/*
 * Shows one course column, identified by an id passed in the launching Intent. initView reads the
 * id, sets up the course list and sends three presenter requests: column detail, course list and
 * collect state. Results arrive through the return* callbacks in any order and fill the header,
 * the list and the collect button. Click handlers toggle the collect state through the presenter,
 * switch the list between its loaded order and a reversed copy, and open the download fragment
 * with whatever data has arrived so far.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnDetailContract;
import com.zenvalio.lexiangwuxian.ui.course.fragment.DownloadColumnFragment;
import com.zenvalio.lexiangwuxian.ui.course.model.ColumnDetailModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.ColumnDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * profile: 专栏详情
 */
public class ColumnDetailActivity extends BaseActivity<ColumnDetailPresenter, ColumnDetailModel>
        implements ColumnDetailContract.View {

    @BindView(R.id.course_column_title_tv)
    TextView mColumnTitleTv;

    @BindView(R.id.course_column_desc_tv)
    TextView mColumnDescTv;

    @BindView(R.id.course_column_theme_iv)
    ImageView mThemeIv;

    @BindView(R.id.course_column_share_tv)
    TextView mShareTv;

    @BindView(R.id.act_course_column_detail_rcv)
    RecyclerView recyclerView;

    @BindView(R.id.act_cd_collect_iv)
    TextView mCollectIv;

    @BindView(R.id.act_cd_collect_tv)
    TextView mCollectTv;

    @BindView(R.id.act_cd_order_iv)
    TextView mOrderIv;

    @BindView(R.id.act_cd_order_tv)
    TextView mOrderTv;

    /**
     * mColumnID comes from the Intent. mColumnTitle and mColumnImg are set only in
     * returnColumnDetail, so they stay null until that response arrives.
     */
    private String mColumnID;
    private String mColumnTitle;
    private String mColumnImg;

    /**
     * mCourseList holds the courses in the order the server returned them. mOrderCourseList holds
     * the same items reversed and is filled in returnCourseList.
     */
    private List<CourseSummary> mCourseList = new ArrayList<>();
    private List<CourseSummary> mOrderCourseList = new ArrayList<>();
    /**
     * mCollectState mirrors the server's collected flag. When mOrderState is false, the adapter
     * shows mCourseList; when it is true, it shows the reversed copy.
     */
    private boolean mCollectState;
    private boolean mOrderState;

    private CourseAdapter mCourseAdapter;


    /**
     * The column id travels as the AppConstant.COLUMN_ID extra, which initView reads back.
     */
    public static void startAction(Context context,String columnId) {
        final Intent intent = new Intent(context, ColumnDetailActivity.class);
        intent.putExtra(AppConstant.COLUMN_ID, columnId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_column_detail;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        setTranslanteBar();
        mShareTv.setVisibility(View.GONE);
        // The id must be read before the adapter and the three requests below, because each of
        // them uses it.
        mColumnID = getIntent().getStringExtra(AppConstant.COLUMN_ID);

        // The adapter starts with no data. returnCourseList supplies the items later.
        mCourseAdapter = new CourseAdapter(null);
        mCourseAdapter.setColumnID(mColumnID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseAdapter);

        // All three requests go out at once with no waiting, and each response is handled by its
        // own callback.
        requestColumnDetail();
        requestCoursesByColumnId();
        requestColumnCollectState();
    }

    private void requestColumnDetail() {
        ReqColumnDetail req = new ReqColumnDetail();
        req._id = mColumnID;
        mPresenter.requestColumnDetail(req);
    }


    /**
     * Asks for page 1 with a limit of 100 video courses, so a column with more than 100 videos
     * shows only the first 100.
     */
    private void requestCoursesByColumnId() {
        ReqCourseByType req = new ReqCourseByType();
        req.page = 1;
        req.limit = 100;
        req.text = "";
        req.columnId = mColumnID;
        req.courseType = "video";
        mPresenter.requestCoursesByColumnId(req);
    }


    private void requestColumnCollectState() {
        ReqColumnState req = new ReqColumnState();
        req.columnId = mColumnID;
        mPresenter.requestColumnCollectState(req);
    }


    /**
     * actionType is "yes" to collect and "not" to uncollect, as chosen in collectCourse.
     */
    private void requestUpdateCollectState(String actionType) {
        ReqUpdateColumnState req = new ReqUpdateColumnState();
        req._id = mColumnID;
        req.actionType = actionType;
        mPresenter.requestUpdateColumnCollectState(req);
    }


    @OnClick(R.id.course_column_back_tv)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.act_course_column_detail_ll)
    public void clickCourseDetail() {
        ColumnDetailItemActivity.startAction(mContext);
    }

    @OnClick(R.id.act_course_column_download_ll)
    public void downloadCourse() {
        // Passes the current fields as they stand. If tapped before the responses arrive, the
        // title and image are null and the list is the initial empty one.
        DownloadColumnFragment downloadColumnFragment =
                new DownloadColumnFragment(mColumnID, mColumnTitle, mColumnImg, mCourseList);
        addFragment(downloadColumnFragment, true);
    }

    @OnClick(R.id.act_course_column_collect_ll)
    public void collectCourse() {
        // This only sends the request. mCollectState and the button change later, in
        // returnUpdateCollectStateData.
        if (mCollectState) {
            requestUpdateCollectState("not");
        } else {
            requestUpdateCollectState("yes");
        }
    }


    @OnClick(R.id.act_cd_order_ll)
    public void orderCourse() {
        // With loaded courses A, B, C, the first tap shows C, B, A and sets mOrderState to true.
        // The next tap restores A, B, C. The icon and label change along with the list.
        if (!mOrderState) {
            mOrderIv.setBackgroundResource(R.drawable.ic_course_order);
            mOrderTv.setText("正序");
            mOrderState = true;
            mCourseAdapter.setNewData(mOrderCourseList);
        } else {
            mOrderIv.setBackgroundResource(R.drawable.ic_course_inverted_order);
            mOrderTv.setText("倒序");
            mOrderState = false;
            mCourseAdapter.setNewData(mCourseList);
        }
    }


    @Override
    public void returnColumnDetail(RespColumnDetail data) {
        mColumnTitle = data.title;
        mColumnImg = data.frontImg;
        mColumnTitleTv.setText(data.title);
        mColumnDescTv.setText(data.simDes);
        ImageLoaderUtils.display(mContext, mThemeIv,
                "http://app.media-host.example/" + data.frontImg);
    }

    @Override
    public void returnCourseList(List<CourseSummary> data) {
        // A null or empty response leaves the current list, the reversed copy and the adapter
        // unchanged.
        if (!ObjectUtils.isEmpty(data)) {
            mCourseList = data;
            // Walks from the last index down to 0. For [A, B, C] this appends C, then B, then A to
            // mOrderCourseList.
            for (int i = mCourseList.size() - 1; i >= 0; i--) {
                mOrderCourseList.add(mCourseList.get(i));
            }
            mCourseAdapter.setNewData(data);
        }
    }

    @Override
    public void returnColumnCollectState(Boolean data) {
        // Sets the state and the button together from the server's answer. This is the starting
        // state that collectCourse and returnUpdateCollectStateData toggle.
        if (data) {
            mCollectState = true;
            mCollectIv.setBackgroundResource(R.drawable.ic_column_collected);
            mCollectTv.setText("已收藏");
        } else {
            mCollectState = false;
            mCollectIv.setBackgroundResource(R.drawable.ic_column_uncollect);
            mCollectTv.setText("收藏");
        }
    }


    @Override
    public void returnUpdateCollectStateData(String data) {
        // The response body is not read. The button and flag are flipped relative to the previous
        // mCollectState, so they stay in step only if each update request gets exactly one
        // callback.
        if (mCollectState) {
            mCollectIv.setBackgroundResource(R.drawable.ic_column_uncollect);
            mCollectTv.setText("收藏");
        } else {
            mCollectIv.setBackgroundResource(R.drawable.ic_column_collected);
            mCollectTv.setText("已收藏");
        }
        mCollectState = !mCollectState;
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

}
