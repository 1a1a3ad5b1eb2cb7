/*
 * Submits a pay-password change to the LEXIANG_WUXIAN host and emits the reply code as text,
 * leaving every judgement of that code to the view.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqUpdatePayPass;
import com.zenvalio.lexiangwuxian.ui.member.contract.UpdatePayPassContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 修改支付密码model. The reply code is emitted as text, e.g. 0 becomes "0".
 */
public class UpdatePayPassModel implements UpdatePayPassContract.Model {

    @Override
    public Observable<String> updatePassword(ReqUpdatePayPass request) {
        // There is no handleResult step, so a non-success code still arrives through onNext as
        // text instead of ending this chain with an error.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updatePayPass(request)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
