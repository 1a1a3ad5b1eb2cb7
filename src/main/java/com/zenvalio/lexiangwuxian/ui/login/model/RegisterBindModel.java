/*
 * Supplies the calls behind the register-and-bind flow: a user-existence check, an SMS code
 * request, and a lookup of third-party accounts through superUserTpList. The first two pass the
 * reply through RxHelper.handleResult(). superUserTpList instead maps the RespTPList reply
 * straight to its data list. Every method ends with RxSchedulers.io_main() and holds no state, so
 * each call builds a fresh request.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqSuperUserTPList;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.login.contract.RegisterBindContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespTPList;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RegisterBindModel implements RegisterBindContract.Model {

    @Override
    public Observable<RespUserExist> userExist(ReqUserExist requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).userExist(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).sendSmsCode(requestBody)
                .compose(RxHelper.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ThirdPartyInfo>> superUserTpList(ReqSuperUserTPList requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).superUserTpList(requestBody)
                .map(new Func1<RespTPList, List<ThirdPartyInfo>>() {
                    @Override
                    public List<ThirdPartyInfo> call(RespTPList respTPList) {
                        // Only the data field reaches the subscriber and the rest of RespTPList is
                        // dropped. No RxHelper.handleResult() step runs on this reply before the
                        // mapping.
                        return respTPList.data;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
