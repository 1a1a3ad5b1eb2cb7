/*
 * Backs the course purchase view. requestUserLxb fetches the user's Lxb value as a Double, and
 * requestPurchaseCourse places the purchase. Each forwards its result to mView. The two calls are
 * independent: nothing here waits for the Lxb value before purchasing, so any check against it
 * belongs to the caller.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseCourse;
import com.zenvalio.lexiangwuxian.ui.course.contract.BuyCourseContract;

public class BuyCoursePresenter extends BuyCourseContract.Presenter {
    @Override
    public void requestUserLxb(ReqByTimestamp req) {
        mRxManage.add(mModel.getUserLxb(req).subscribe(new RxSubscriber<Double>(mContext,false) {
            @Override
            protected void _onNext(Double str) {
                mView.returnUserLxbData(str);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestPurchaseCourse(ReqPurcharseCourse req) {
        mRxManage.add(mModel.purchaseCourse(req).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String msg) {
                mView.returnPayData(msg);
            }

            // A failed purchase is reported only as a short toast of the error message.
            // returnPayData is not called in that case.
            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        }));
    }
}
