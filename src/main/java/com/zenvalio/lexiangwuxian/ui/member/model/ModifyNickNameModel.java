/*
 * Requests a nickname change from the LEXIANG_WUXIAN host and turns the reply envelope into its
 * code as a string, which the presenter then hands to the view.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyNickName;
import com.zenvalio.lexiangwuxian.ui.member.contract.ModifyNickNameContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 修改昵称model. The reply code is emitted as text.
 */
public class ModifyNickNameModel implements ModifyNickNameContract.Model {

    @Override
    public Observable<String> modifyNickName(ReqModifyNickName request) {
        // No handleResult step is composed on this chain, so the reply is not unwrapped or judged
        // here; any code, success or not, is emitted for the view to compare.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .modifyNickName(request)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
