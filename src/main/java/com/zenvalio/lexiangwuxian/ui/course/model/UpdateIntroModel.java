/*
 * Sends an introduction update for UpdateIntroContract and emits only the response code as text.
 * The NullData body is mapped with getCode()+"", so a code of 200 reaches the subscriber as "200".
 * No handleResult step runs, so the code is not checked here.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateIntro;
import com.zenvalio.lexiangwuxian.ui.course.contract.UpdateIntroContract;

import rx.Observable;
import rx.functions.Func1;

public class UpdateIntroModel implements UpdateIntroContract.Model {
    @Override
    public Observable<String> updateIntro(ReqUpdateIntro req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updateIntroduction(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode()+"";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
