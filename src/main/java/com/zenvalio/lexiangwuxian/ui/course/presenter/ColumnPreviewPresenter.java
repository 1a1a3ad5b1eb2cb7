/*
 * Backs the column preview view with two of the calls the detail view makes: the column detail and
 * its course list, but not the collect state. Each forwards its result to mView and is registered
 * with mRxManage. The two requests run independently, so the detail and the list may arrive in
 * either order and the view must handle both.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnPreviewContract;

import java.util.List;

public class ColumnPreviewPresenter extends ColumnPreviewContract.Presenter {
    @Override
    public void requestColumnDetail(ReqColumnDetail req) {
        mRxManage.add(mModel.getColumnDetail(req).subscribe(new RxSubscriber<RespColumnDetail>(mContext,false) {
            @Override
            protected void _onNext(RespColumnDetail detail) {
                mView.returnColumnDetail(detail);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestCoursesByColumnId(ReqCourseByType req) {
        // The course list arrives separately from the detail. An empty list is passed on as it is.
        mRxManage.add(mModel.getCoursesByColumnId(req).subscribe(new RxSubscriber<List<CourseSummary>>(mContext,false) {
            @Override
            protected void _onNext(List<CourseSummary> courses) {
                mView.returnCourseList(courses);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
