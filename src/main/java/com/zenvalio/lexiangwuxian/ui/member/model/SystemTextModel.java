/*
 * Fetches one SystemTextInfo for a ReqSystemText from the LEXIANG_WUXIAN host, unwrapping the
 * reply through handleResult and then applying io_main.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.contract.SystemTextContract;

import rx.Observable;

/**
 * 系统文档model. The request's type picks the text.
 */
public class SystemTextModel implements SystemTextContract.Model {

    @Override
    public Observable<SystemTextInfo> getSystemText(ReqSystemText request) {
        // handleResult is composed before io_main, so the subscriber's element type is
        // SystemTextInfo, matching the presenter's returnSystemTextData.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getSystemTextInfo(request)
                .compose(RxHelper.<SystemTextInfo>handleResult())
                .compose(RxSchedulers.<SystemTextInfo>io_main());
    }
}
