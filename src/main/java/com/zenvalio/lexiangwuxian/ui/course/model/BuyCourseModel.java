/*
 * Supports buying a course: getUserLxb reads the user's balance as a Double through
 * RxHelper.handleResult, and purchaseCourse sends the purchase and emits the reply code as a
 * String. The two calls are independent; any check of the balance against a price is left to the
 * caller. No state is kept.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseCourse;
import com.zenvalio.lexiangwuxian.ui.course.contract.BuyCourseContract;

import rx.Observable;
import rx.functions.Func1;

public class BuyCourseModel implements BuyCourseContract.Model {
    /**
     * Uses the same endpoint and transformers as the balance call in BuyColumnModel, so both
     * screens get the same Double.
     */
    @Override
    public Observable<Double> getUserLxb(ReqByTimestamp reqByTimestamp) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getUserLXB(reqByTimestamp)
                .compose(RxHelper.<Double>handleResult())
                .compose(RxSchedulers.<Double>io_main());
    }

    @Override
    public Observable<String> purchaseCourse(ReqPurcharseCourse req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .purchaseCourse(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData data) {
                        // Turns the code into text, so a code of 200 becomes "200". A code that
                        // signals a failure still arrives through onNext.
                        return data.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
