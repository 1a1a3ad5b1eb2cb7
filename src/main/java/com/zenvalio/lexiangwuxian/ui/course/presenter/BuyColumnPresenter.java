/*
 * Backs the column purchase view. requestUserLxb fetches the user's Lxb value as a Double, and
 * requestPurchaseColumn places the purchase. Each forwards its result to mView. The two calls are
 * independent: nothing here waits for the Lxb value before purchasing, so any check against it
 * belongs to the caller.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseColumn;
import com.zenvalio.lexiangwuxian.ui.course.contract.BuyColumnContract;

public class BuyColumnPresenter extends BuyColumnContract.Presenter {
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
    public void requestPurchaseColumn(ReqPurcharseColumn req) {
        mRxManage.add(mModel.purchaseColumn(req).subscribe(new RxSubscriber<String>(mContext,false) {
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
