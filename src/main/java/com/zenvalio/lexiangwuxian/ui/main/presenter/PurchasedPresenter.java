/*
 * Loads the user's purchased columns and courses for the purchase screen. Each method subscribes
 * to the matching model call, hands the emitted list to the view, and registers the Subscription
 * with mRxManage so it sits alongside the others.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.main.contract.PurchaseContract;

import java.util.List;

public class PurchasedPresenter extends PurchaseContract.Presenter {

    @Override
    public void requestColumns(ReqList request) {
        // The list is passed on unchanged; an empty list still reaches the view.
        mRxManage.add(mModel.getPurchasedColumns(request)
                .subscribe(new RxSubscriber<List<ColumnSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ColumnSummary> list) {
                        mView.returnPurchasedColumns(list);
                    }

                    // Errors are discarded, so a failed load leaves the view without a callback.
                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }

    @Override
    public void requestCourses(ReqList request) {
        // Same pattern as requestColumns, ending in returnPurchasedCourses.
        mRxManage.add(mModel.getPurchasedCourses(request)
                .subscribe(new RxSubscriber<List<CourseSummary>>(mContext, false) {
                    @Override
                    protected void _onNext(List<CourseSummary> list) {
                        mView.returnPurchasedCourses(list);
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }
}
