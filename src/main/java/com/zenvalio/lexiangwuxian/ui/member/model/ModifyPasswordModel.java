/*
 * Backs the change-password screen with two independent server calls on the LEXIANG_WUXIAN host:
 * one sends an SMS code, the other submits the new password. Nothing here makes one depend on the
 * other, so any ordering between them, such as sending the code first, is left to the caller.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyPassword;
import com.zenvalio.lexiangwuxian.ui.member.contract.ModifyPasswordContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 修改登录密码model. The SMS code goes through handleResult; the change emits its reply code as
 * text, which the view compares.
 */
public class ModifyPasswordModel implements ModifyPasswordContract.Model {

    @Override
    public Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode request) {
        // This reply goes through handleResult before scheduling, unlike modifyPassword below,
        // which maps the envelope's code itself.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .sendSmsCode(request)
                .compose(RxHelper.<RespSmsCode>handleResult())
                .compose(RxSchedulers.<RespSmsCode>io_main());
    }

    @Override
    public Observable<String> modifyPassword(ReqModifyPassword request) {
        // Concatenating with "" turns the code into text, so a numeric code such as 1 is emitted
        // as "1" and the view compares strings, not numbers.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .modifyPassword(request)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
