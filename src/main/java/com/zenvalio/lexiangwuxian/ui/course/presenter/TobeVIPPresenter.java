/*
 * Creates membership orders through two payment routes: createVIPZFBOrder yields a String and
 * createVIPWXOrder a WXOrderInfo, each passed to its own view callback. Both subscribe to the
 * mModel observable and keep the subscription in mRxManage. On failure both show the message as a
 * long toast and make no view call.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.ui.course.contract.TobeVIPContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;

public class TobeVIPPresenter extends TobeVIPContract.Presenter {
    @Override
    public void createVIPZFBOrder(ReqLXBOrder req) {
        mRxManage.add(mModel.createVIPZFBOrder(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String s) {
                        mView.returnZFBOrderData(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                }));
    }

    /**
     * The two order methods share no state. Calling both sends two independent requests whose
     * results come back through different callbacks.
     */
    @Override
    public void createVIPWXOrder(ReqLXBOrder req) {
        mRxManage.add(mModel.createVIPWXOrder(req)
                .subscribe(new RxSubscriber<WXOrderInfo>(mContext, false) {
                    @Override
                    protected void _onNext(WXOrderInfo wxOrderInfo) {
                        mView.returnWXOrderData(wxOrderInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showLong(message);
                    }
                }));
    }
}
