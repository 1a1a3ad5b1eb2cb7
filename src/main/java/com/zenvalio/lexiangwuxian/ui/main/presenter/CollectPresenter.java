/*
 * Loads the user's collected columns and courses for the collection screen. Each request method
 * subscribes to the matching model Observable and forwards the list it emits to the view. Both
 * methods register their Subscription with the inherited mRxManage holder and do not keep it
 * themselves.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.main.contract.CollectContract;

import java.util.List;

public class CollectPresenter extends CollectContract.Presenter {


    @Override
    public void requestColumns(ReqList request) {
        // _onError is empty, so on failure the view gets no callback and keeps whatever it showed
        // before.
        mRxManage.add(mModel.getCollectColumns(request)
                .subscribe(new RxSubscriber<List<ColumnSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ColumnSummary> list) {
                        mView.returnCollectColumns(list);
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }

    @Override
    public void requestCourses(ReqList request) {
        // Same flow as requestColumns, reporting through returnCollectCourses instead.
        mRxManage.add(mModel.getCollectCourses(request)
                .subscribe(new RxSubscriber<List<CourseSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CourseSummary> list) {
                        mView.returnCollectCourses(list);
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                })
        );
    }
}
