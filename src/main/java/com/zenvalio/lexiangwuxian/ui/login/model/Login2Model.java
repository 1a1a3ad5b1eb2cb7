/*
 * Exposes the password login request: the API login call for HostType.LEXIANG_WUXIAN goes through
 * RxHelper.handleResult() and RxSchedulers.io_main(). Login2Presenter subscribes to the returned
 * Observable and maps error codes to messages.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.Login2Contract;

import rx.Observable;

public class Login2Model implements Login2Contract.Model {

    @Override
    public Observable<RespLogin> login(ReqLogin requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).login(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
