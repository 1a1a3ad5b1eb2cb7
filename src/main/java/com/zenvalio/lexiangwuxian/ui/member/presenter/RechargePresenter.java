/*
 * Forwards the recharge screen's three requests: the Lxb amount as a Double and the two kinds of
 * order, WX as WXOrderInfo and ZFB as a String. Each result has its own view callback and all
 * failures share showErrorTip. The presenter keeps no state, so creating two orders in a row sends
 * two independent requests, and any guard against repeats lies with the caller.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.RechargeContract;

/**
 * 充值presenter. The balance and the orders go to the view as received.
 */
public class RechargePresenter extends RechargeContract.Presenter {

    @Override
    public void requestUserLxb(ReqByTimestamp request) {
        // The boxed Double is passed on as received; no rounding or formatting happens here.
        mRxManage.add(mModel.getUserLxb(request)
                .subscribe(new RxSubscriber<Double>(mContext, false) {
                    @Override
                    protected void _onNext(Double data) {
                        mView.returnUserLxbData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void createLxbWXOrder(ReqLXBOrder request) {
        // The order object is passed unchanged to returnWXOrderData; nothing here starts a
        // payment.
        mRxManage.add(mModel.createLxbWXOrder(request)
                .subscribe(new RxSubscriber<WXOrderInfo>(mContext, false) {
                    @Override
                    protected void _onNext(WXOrderInfo data) {
                        mView.returnWXOrderData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void createLxbZFBOrder(ReqLXBOrder request) {
        mRxManage.add(mModel.createLxbZFBOrder(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnZFBOrderData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
