/*
 * Asks the LEXIANG_WUXIAN host whether the stored token is still valid and emits the answer as a
 * Boolean unwrapped by RxHelper.handleResult().
 */
package com.zenvalio.lexiangwuxian.ui.main.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.contract.SplashContract;

import rx.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<Boolean> isTokenValid(ReqByTimestamp request) {
        // The result is a cold Observable; the token check only runs once SplashPresenter
        // subscribes.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .isTokenValid(request)
                .compose(RxHelper.<Boolean>handleResult())
                .compose(RxSchedulers.<Boolean>io_main());
    }
}
