/*
 * Provides the three server calls the first login screen needs: checking whether a token is still
 * valid, checking whether a user exists, and third-party login. Each method gets the API for
 * HostType.LEXIANG_WUXIAN, passes the reply through RxHelper.handleResult() and then
 * RxSchedulers.io_main(), and returns the Observable without subscribing. Login1Presenter
 * subscribes and routes the results to the view. Nothing is stored between calls, so the methods
 * can be called in any order.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.login.contract.Login1Contract;

import rx.Observable;

public class Login1Model implements Login1Contract.Model {

    @Override
    public Observable<Boolean> isTokenValid(ReqByTimestamp requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).isTokenValid(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RespUserExist> userExist(ReqUserExist requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).userExist(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RespLogin> login(ReqThirdLogin requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).thirdLogin(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
