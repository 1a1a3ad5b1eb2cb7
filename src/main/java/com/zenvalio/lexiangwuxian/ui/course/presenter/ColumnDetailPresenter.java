/*
 * Drives the column detail view with four independent requests: the column detail, its courses,
 * the collect state and an update of that state. Each forwards one result to the matching mView
 * method. Subscriptions are registered with mRxManage, and none depends on another, so the view
 * chooses the order and results come back in completion order. After an update, the shown state
 * only changes if the view uses the returned string or calls requestColumnCollectState again.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnDetailContract;

import java.util.List;

public class ColumnDetailPresenter extends ColumnDetailContract.Presenter {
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
        // This uses its own ReqCourseByType rather than the ReqColumnDetail of
        // requestColumnDetail, so the caller must build both requests separately.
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

    @Override
    public void requestColumnCollectState(ReqColumnState req) {
        // The Boolean collect state goes straight to the view, with no conversion here.
        mRxManage.add(mModel.getColumnCollectState(req).subscribe(new RxSubscriber<Boolean>(mContext,false) {
            @Override
            protected void _onNext(Boolean isCollect) {
                mView.returnColumnCollectState(isCollect);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestUpdateColumnCollectState(ReqUpdateColumnState req) {
        // The update result is a String passed on unchanged. The collect state is not re-read here
        // after the update.
        mRxManage.add(mModel.updateColumnCollectState(req).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String result) {
                mView.returnUpdateCollectStateData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
