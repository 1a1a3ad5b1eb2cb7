/*
 * Supplies the three network calls the bind-by-phone presenter subscribes to: sending an SMS code,
 * binding a third-party account to a phone number, and third-party login. sendSmsCode and login
 * pass the API result through RxHelper.handleResult(). tpBindByPhone skips that step and maps the
 * NullData reply to its code as a string, so the presenter decides success from that string. None
 * of the methods keep state between calls.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpBindByPhone;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.BindByPhoneContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Model for binding a third-party account by phone. Each call builds its request on
 * Api.getDefault(HostType.LEXIANG_WUXIAN) and applies the scheduling transformer as the last step.
 */
public class BindByPhoneModel implements BindByPhoneContract.Model {

    @Override
    public Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).sendSmsCode(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> tpBindByPhone(ReqTpBindByPhone requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).tpBindByPhone(requestBody)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        // String concatenation turns the code into text, e.g. a code of 0 becomes
                        // "0", which BindByPhonePresenter compares against "0" to decide whether
                        // the bind succeeded.
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RespLogin> login(ReqThirdLogin requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).thirdLogin(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
