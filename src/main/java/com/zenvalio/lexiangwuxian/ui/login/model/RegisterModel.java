/*
 * Backs the registration screen with four server calls: SMS code, account registration, password
 * login, and binding a third-party account. sendSmsCode and login go through
 * RxHelper.handleResult(). register and tpBind skip it and map the NullData reply to its code as a
 * string, leaving the caller to judge success from that value. Each method returns a fresh
 * Observable ending in RxSchedulers.io_main() and keeps no state. How register, login and tpBind
 * are sequenced is up to the subscriber.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqRegister;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.RegisterContract;

import rx.Observable;
import rx.functions.Func1;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).sendSmsCode(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> register(ReqRegister requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).register(requestBody)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        // Turns the reply code into text, e.g. 0 becomes "0", so callers compare
                        // strings rather than numbers; tpBind below does the same.
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RespLogin> login(ReqLogin requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).login(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> tpBind(ReqThirdBind requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).tpBind(requestBody)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
