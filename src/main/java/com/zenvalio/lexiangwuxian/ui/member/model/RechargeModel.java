/*
 * Serves the recharge screen with three LEXIANG_WUXIAN calls: getUserLxb yields a Double, and the
 * two order calls create an order through the WX path, returning a WXOrderInfo, or the ZFB path,
 * returning a plain String. Each call is built on its own and shares no state, so the view can ask
 * for the amount and create orders in any order.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.RechargeContract;

import rx.Observable;

/**
 * 充值model. Every call unwraps a single value through RxHelper.handleResult().
 */
public class RechargeModel implements RechargeContract.Model {

    @Override
    public Observable<Double> getUserLxb(ReqByTimestamp request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getUserLXB(request)
                .compose(RxHelper.<Double>handleResult())
                .compose(RxSchedulers.<Double>io_main());
    }

    @Override
    public Observable<WXOrderInfo> createLxbWXOrder(ReqLXBOrder request) {
        // The model method is named createLxbWXOrder while the service method is getLxbWXOrder;
        // both refer to this one request.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getLxbWXOrder(request)
                .compose(RxHelper.<WXOrderInfo>handleResult())
                .compose(RxSchedulers.<WXOrderInfo>io_main());
    }

    @Override
    public Observable<String> createLxbZFBOrder(ReqLXBOrder request) {
        // The ZFB order arrives as a single String and is passed on untouched to the presenter.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getLxbZFBOrder(request)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }
}
