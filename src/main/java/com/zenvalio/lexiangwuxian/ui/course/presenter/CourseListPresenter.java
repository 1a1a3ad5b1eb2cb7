/*
 * Loads the free video course list. requestFreeVedioCourses asks mModel for the list, passes each
 * emitted list unchanged to mView.returnCourseList and keeps the subscription in mRxManage.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseListContract;

import java.util.List;

public class CourseListPresenter extends CourseListContract.Presenter{
    @Override
    public void requestFreeVedioCourses(ReqCourseByType req) {
        mRxManage.add(mModel.getFreeVedioCourses(req)
                .subscribe(new RxSubscriber<List<CourseSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CourseSummary> list) {
                        mView.returnCourseList(list);
                    }

                    // The error is dropped, so the list view receives no call at all when loading
                    // fails.
                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }
}
