/*
 * Builds the two VIP order requests for TobeVIPContract. createVIPZFBOrder emits a String and
 * createVIPWXOrder emits a WXOrderInfo, and both pass through RxHelper.handleResult and
 * RxSchedulers.io_main. Both take the same ReqLXBOrder, so the caller picks the order type only by
 * which method it calls.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.course.contract.TobeVIPContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;

import rx.Observable;

public class TobeVIPModel implements TobeVIPContract.Model {
    @Override
    public Observable<String> createVIPZFBOrder(ReqLXBOrder req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getVIPZFBOrder(req)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<WXOrderInfo> createVIPWXOrder(ReqLXBOrder req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getVIPWXOrder(req)
                .compose(RxHelper.<WXOrderInfo>handleResult())
                .compose(RxSchedulers.<WXOrderInfo>io_main());
    }
}
