/*
 * Builds the home screen: an image banner, a list of free courses, a short list of columns and a
 * guess-you-like list, plus shortcuts into other screens. initView first creates the three
 * RecyclerViews and adds them to their bound containers, then sends four requests through the
 * presenter. Results come back through the return methods, which fill the adapters or the banner.
 * The refresh taps resend a request, and the other click handlers only start activities. Apart
 * from the urls list the banner reads, the sections share no state.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookMarkerActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseTypeActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPActivity;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ColumnAdapter1;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.AdImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.main.contract.CourseMainContract;
import com.zenvalio.lexiangwuxian.ui.main.model.CourseMainModel;
import com.zenvalio.lexiangwuxian.ui.main.presenter.CourseMainPresenter;
import com.zenvalio.lexiangwuxian.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class LxwxMainFragment extends BaseFragment<CourseMainPresenter,CourseMainModel> implements CourseMainContract.View {

    @BindView(R.id.frag_main_banner)
    Banner banner;
    @BindView(R.id.frag_main_free_rl)
    RelativeLayout mFreeRl;
    @BindView(R.id.frag_main_column_ll)
    LinearLayout mColumnLl;
    @BindView(R.id.frag_main_column_rl)
    RelativeLayout mColumnRl;
    @BindView(R.id.frag_main_guess_you_like_rl)
    RelativeLayout mGuessYouLikeRl;

    private RecyclerView mFreeRecyclerView;
    private RecyclerView mColumnRecyclerView;
    private RecyclerView mGuessyoulikeRecyclerView;
    private CourseAdapter mFreeCourseAdapter;
    private CourseAdapter mGuessyoulikeAdapter;
    private ColumnAdapter1 mColumnAdapter;

    /**
     * Banner image addresses, filled anew in returnAdImagesData.
     */
    List<String> urls = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_main;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // The lists are built before the requests so their adapters exist when the return
        // callbacks call setNewData.
        initFreeList();
        initColumnList();
        initGuessyoulikeList();
        requestAdImages();
        requestFreeCourses();
        requestColumns();
        requestSpeculateVedioCourses();
    }

    /**
     * Returning null supplies no custom animation here, replacing whatever BaseFragment's version
     * would return.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    private void initFreeList(){
        // The view is created in code and added to a container from the bound layout. The column
        // and guess-you-like lists are set up the same way, differing only in adapter and
        // container.
        mFreeRecyclerView = new RecyclerView(getContext());
        mFreeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Stays empty until returnFreeCourses supplies data.
        mFreeCourseAdapter = new CourseAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFreeRecyclerView.setLayoutManager(layoutManager);
        mFreeRecyclerView.setAdapter(mFreeCourseAdapter);
        mFreeRl.addView(mFreeRecyclerView);
    }

    private void initColumnList(){
        mColumnRecyclerView = new RecyclerView(getContext());
        mColumnRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mColumnAdapter = new ColumnAdapter1(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mColumnRecyclerView.setLayoutManager(layoutManager);
        mColumnRecyclerView.setAdapter(mColumnAdapter);
        mColumnRl.addView(mColumnRecyclerView);
    }

    private void initGuessyoulikeList(){
        mGuessyoulikeRecyclerView = new RecyclerView(getContext());
        mGuessyoulikeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mGuessyoulikeAdapter = new CourseAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGuessyoulikeRecyclerView.setLayoutManager(layoutManager);
        mGuessyoulikeRecyclerView.setAdapter(mGuessyoulikeAdapter);
        mGuessYouLikeRl.addView(mGuessyoulikeRecyclerView);
    }

    private void requestAdImages(){
        // A new ReqByTimestamp is sent with no field set; the free-course request uses the same
        // request type.
        ReqByTimestamp reqByTimestamp = new ReqByTimestamp();
        mPresenter.requestAdImages(reqByTimestamp);
    }

    private void requestFreeCourses(){
        ReqByTimestamp reqByTimestamp = new ReqByTimestamp();
        mPresenter.requestFreeVedioCourses(reqByTimestamp);
    }

    private void requestColumns(){
        ReqColumn reqColumn = new ReqColumn();
        // Always the same request: page 1, limit 2 and an empty text field. The full column list
        // opens from toCourseColumnList instead.
        reqColumn.page = 1;
        reqColumn.limit = 2;
        reqColumn.text = "";
        mPresenter.requestColumns(reqColumn);
    }

    private void requestSpeculateVedioCourses(){
        ReqSpeculateCourses reqSpeculateCourses = new ReqSpeculateCourses();
        // Always belColumn "all" and targetCount 3; changeGuessYouLike resends exactly this
        // request.
        reqSpeculateCourses.belColumn = "all";
        reqSpeculateCourses.targetCount = 3;
        mPresenter.requestSpeculateVedioCourses(reqSpeculateCourses);
    }


    @OnClick(R.id.frag_main_bookemarker_rl)
    public void clickToBookMarkerActivity(){
        BookMarkerActivity.startAction(getContext());
    }

    @OnClick({R.id.LCZL,R.id.SCRD,R.id.LCSZQ,R.id.ZJDP})
    public void onClickCourseType(View v){
        // LCZL, SCRD and ZJDP open CourseTypeActivity with 1, 2 and 4, while LCSZQ opens
        // FPActivity with 1. Any other id does nothing.
        switch (v.getId()){
            case R.id.LCZL:
                CourseTypeActivity.startAction(getActivity(),1);
                break;
            case R.id.SCRD:
                CourseTypeActivity.startAction(getActivity(),2);
                break;
            case R.id.LCSZQ:
                FPActivity.startAction(getActivity(),1);
                break;
            case R.id.ZJDP:
                CourseTypeActivity.startAction(getActivity(),4);
                break;
        }
    }

    @OnClick(R.id.frag_main_free_refresh_tv)
    public void changeFreeCourse(){
        // Re-sends the same free-course request; the list is replaced when returnFreeCourses runs.
        requestFreeCourses();
    }

    @OnClick(R.id.frag_main_view_more_free_course_tv)
    public void allFreeCourses(){
        CourseListActivity.startAction(getActivity());
    }

    @OnClick(R.id.frag_main_to_course_column_tv)
    public void toCourseColumnList(){
        ColumnListActivity.startAction(getActivity());
    }

    @OnClick(R.id.frag_main_guess_you_like_refresh_tv)
    public void changeGuessYouLike(){
        requestSpeculateVedioCourses();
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
    public void returnAdImagesData(List<AdImage> adImages) {
        // A null or empty result leaves urls and the banner as they were, so the previous images
        // stay on screen.
        if (adImages !=null && adImages.size()>0){
            // Cleared before refilling so repeated callbacks do not append to the old set. With 3
            // earlier images and 2 new ones, urls ends with 2 entries, not 5.
            urls.clear();
            for (int i = 0; i < adImages.size(); i++) {
                // Each address is a fixed host prefix followed by the image's url field exactly as
                // given.
                urls.add("http://cdn.demo-site.example"+adImages.get(i).url);
            }
            // Images, loader and a delay of 3000 are set again on each call, then start() runs the
            // banner with the new list.
            banner.setImages(urls).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();
        }
    }

    @Override
    public void returnFreeCourses(List<CourseSummary> courseSummaries) {
        // Data goes straight to the adapter with no empty check, unlike returnColumns, so the free
        // section stays visible either way.
        mFreeCourseAdapter.setNewData(courseSummaries);
    }

    @Override
    public void returnColumns(List<ColumnSummary> columnSummaries) {
        // size() is called directly, so this expects a non-null list. An empty list hides the
        // whole column section through mColumnLl and leaves the adapter's old rows in place.
        if (columnSummaries.size()>0){
            mColumnAdapter.setNewData(columnSummaries);
            mColumnLl.setVisibility(View.VISIBLE);
        }else{
            mColumnLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnSpeculateVedioCourses(List<CourseSummary> courseSummaries) {
        // Each response replaces the guess-you-like rows, including the one that follows a refresh
        // tap.
        mGuessyoulikeAdapter.setNewData(courseSummaries);
    }
}
