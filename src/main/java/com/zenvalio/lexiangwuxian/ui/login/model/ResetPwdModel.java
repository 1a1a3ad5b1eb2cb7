/*
 * Sends the password-reset request for HostType.LEXIANG_WUXIAN. Instead of
 * RxHelper.handleResult(), it maps the NullData reply to its code as a string before
 * RxSchedulers.io_main(), so the subscriber receives values such as "0" and decides success
 * itself.
 */
package com.zenvalio.lexiangwuxian.ui.login.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqResetPwd;
import com.zenvalio.lexiangwuxian.ui.login.contract.ResetPasswordContract;

import rx.Observable;
import rx.functions.Func1;

public class ResetPwdModel implements ResetPasswordContract.Model {

    @Override
    public Observable<String> resetPassword(ReqResetPwd requestBody) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).resetPassword(requestBody)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
