/*
 * Wraps one SMS-code request for the verify-password flow: the API call for
 * HostType.LEXIANG_WUXIAN passes through RxHelper.handleResult() and RxSchedulers.io_main(). The
 * Observable is returned unsubscribed for the contract's presenter to consume.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.contract.VerifyPwdContract;

import rx.Observable;

public class VerifyPwdModel implements VerifyPwdContract.Model {

    @Override
    public Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).sendSmsCode(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
