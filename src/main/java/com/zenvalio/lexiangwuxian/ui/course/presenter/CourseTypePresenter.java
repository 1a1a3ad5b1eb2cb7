/*
 * Feeds a course-type screen with two independent loads: the columns for a ReqColumn and the
 * course list for a ReqCourseByType. Each method subscribes to the observable mModel returns, adds
 * the subscription to mRxManage and hands the list unchanged to its own mView callback. Errors are
 * ignored in both, so the view is only called on success.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseTypeContract;

import java.util.List;

public class CourseTypePresenter extends CourseTypeContract.Presenter {
    @Override
    public void requestColumns(ReqColumn req) {
        mRxManage.add(mModel.getColumns(req)
                .subscribe(new RxSubscriber<List<ColumnSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ColumnSummary> list) {
                        mView.returnColumns(list);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /**
     * Columns and courses arrive through different callbacks and neither request waits for the
     * other. If the view starts both, it may receive the results in either order.
     */
    @Override
    public void requestCourseList(ReqCourseByType req) {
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
}
