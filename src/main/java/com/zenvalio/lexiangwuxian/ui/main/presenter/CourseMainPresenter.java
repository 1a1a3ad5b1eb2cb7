/*
 * Drives the course home screen through four independent requests: ad images, free courses,
 * columns and the courses from the speculate endpoint. Each method subscribes to one model call,
 * passes the emitted list to its own view callback, and registers the Subscription with mRxManage.
 * No method waits for another, so the view may receive the four results in any order.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.AdImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.main.contract.CourseMainContract;

import java.util.List;

public class CourseMainPresenter extends CourseMainContract.Presenter {

    @Override
    public void requestAdImages(ReqByTimestamp request) {
        // Every RxSubscriber here is built with mContext and false, matching the other screens'
        // presenters.
        mRxManage.add(mModel.getAdImages(request)
                .subscribe(new RxSubscriber<List<AdImage>>(mContext, false) {
                    @Override
                    protected void _onNext(List<AdImage> list) {
                        // The list may be empty; forwarding it as is leaves any empty-state
                        // handling to the view.
                        mView.returnAdImagesData(list);
                    }

                    // Failures are dropped silently, so the ad area receives no update when this
                    // call fails.
                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }

    @Override
    public void requestFreeVedioCourses(ReqByTimestamp request) {
        // Runs independently of requestAdImages; neither result is held back until the other
        // arrives.
        mRxManage.add(mModel.getFreeVedioCourses(request)
                .subscribe(new RxSubscriber<List<CourseSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CourseSummary> list) {
                        mView.returnFreeCourses(list);
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }

    @Override
    public void requestColumns(ReqColumn request) {
        // ReqColumn carries the column parameters; the presenter forwards it unchanged to the
        // model.
        mRxManage.add(mModel.getColumns(request)
                .subscribe(new RxSubscriber<List<ColumnSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ColumnSummary> list) {
                        mView.returnColumns(list);
                    }

                    // As with the other requests, an error leaves the view without a callback.
                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }

    @Override
    public void requestSpeculateVedioCourses(ReqSpeculateCourses request) {
        // The result goes to returnSpeculateVedioCourses, kept apart from returnFreeCourses even
        // though both deliver CourseSummary lists.
        mRxManage.add(mModel.getSpeculateVedioCourses(request)
                .subscribe(new RxSubscriber<List<CourseSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CourseSummary> list) {
                        mView.returnSpeculateVedioCourses(list);
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }
}
