/*
 * Wraps three third-party account calls to the LEXIANG_WUXIAN host as Observables for
 * BindContract. Bind and unbind map the NullData reply to its code in text form, so a code of 0
 * reaches the caller as "0". The list call passes on the envelope's data field. Each chain ends
 * with io_main before it is returned to the caller.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpUnBind;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespTPList;
import com.zenvalio.lexiangwuxian.ui.member.contract.BindContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 第三方绑定model. Bind and unbind emit the reply code as text; the list is the envelope's data.
 */
public class BindModel implements BindContract.Model {

    @Override
    public Observable<String> tpUnbind(ReqTpUnBind request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .tpUnBind(request)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        // Concatenating with an empty string turns the code into text whatever its
                        // numeric type; the rest of the NullData is dropped.
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<List<ThirdPartyInfo>> tpList(ReqByTimestamp request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .tpList(request)
                .map(new Func1<RespTPList, List<ThirdPartyInfo>>() {
                    @Override
                    public List<ThirdPartyInfo> call(RespTPList resp) {
                        // A reply whose data is null is passed on as null, not as an empty list,
                        // and its code is not checked here.
                        return resp.data;
                    }
                })
                .compose(RxSchedulers.<List<ThirdPartyInfo>>io_main());
    }

    @Override
    public Observable<String> tpBind(ReqThirdBind request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .tpBindSelf(request)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
