/*
 * Turns course detail screen requests into model calls. Each method asks mModel for an observable,
 * subscribes with an RxSubscriber and registers the subscription with mRxManage. mModel,
 * mRxManage, mView and mContext all come from CourseDetailContract.Presenter. Results go straight
 * to the matching mView callback with no change. Every error override here is empty, so a failed
 * request produces no view callback from this class. The methods share no state and none depends
 * on another having run, so they can be called in any order.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseDetailContract;

import java.util.List;

public class CourseDetailPresenter extends CourseDetailContract.Presenter {
    @Override
    public void requestCourseDetail(ReqCourseDetail req) {
        // Adding the subscription to mRxManage keeps a handle on this request alongside the others
        // this presenter starts.
        mRxManage.add(mModel.getCourseDetail(req)
                .subscribe(new RxSubscriber<RespCourseDetail>(mContext, false) {
                    @Override
                    protected void _onNext(RespCourseDetail respCourseDetail) {
                        mView.returnCourseDetail(respCourseDetail);
                    }

                    // This override ignores the message, so the detail view is not told when
                    // loading fails and keeps whatever it showed before.
                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    @Override
    public void requestCourseList(ReqSpeculateCourses req) {
        mRxManage.add(mModel.getCourseList(req)
                .subscribe(new RxSubscriber<List<CourseSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CourseSummary> list) {
                        mView.returnCourseList(list);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    @Override
    public void requestCourseCollectState(ReqCourseState req) {
        mRxManage.add(mModel.getCourseCollectState(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                        mView.returnCourseCollectState(result);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /**
     * Updating the collect state and reading it are separate calls. This method does not re-read
     * the state afterwards, so refreshing it needs a separate requestCourseCollectState call.
     */
    @Override
    public void requestUpdateCourseCollectState(ReqUpdateCourseState req) {
        mRxManage.add(mModel.updateCourseCollectState(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                        mView.returnUpdateCollectStateData(result);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /**
     * The view receives the raw String the model returns for the watch-count update; no count is
     * parsed or kept here.
     */
    @Override
    public void requestUpdateWatch(ReqUpdateWatch req) {
        mRxManage.add(mModel.updateWatchCount(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                        mView.returnUpdateWatchCountData(result);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }
}
