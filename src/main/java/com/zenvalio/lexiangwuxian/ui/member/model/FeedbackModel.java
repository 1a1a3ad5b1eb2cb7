/*
 * Sends one feedback request to the LEXIANG_WUXIAN host and reduces the NullData reply to its
 * code.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqAddFeddBack;
import com.zenvalio.lexiangwuxian.ui.member.contract.FeedbackContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用户意见反馈model. The reply code is emitted as text.
 */
public class FeedbackModel implements FeedbackContract.Model {

    @Override
    public Observable<String> feedback(ReqAddFeddBack request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .feedback(request)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        // The code is turned into a string, so 0 arrives as "0"; no other part of
                        // the reply reaches the caller.
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
