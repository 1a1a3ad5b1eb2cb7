/*
 * Serves the member screen with referral counts, the user's integral rank and the user data
 * record, all from the LEXIANG_WUXIAN host. Each method calls one Api endpoint, unwraps the
 * envelope with RxHelper.handleResult() typed to the expected payload, then composes the
 * RxSchedulers transformer and returns a cold Observable.
 */
package com.zenvalio.lexiangwuxian.ui.main.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.main.contract.MemberContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUserCount;

import rx.Observable;

public class MemberModel implements MemberContract.Model {


    @Override
    public Observable<Integer> getRefUserCount(ReqRefUserCount request) {

        // The ReqRefUserCount passed in decides which referrals are counted; this method adds
        // nothing to it.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getRefUserCount(request)
                .compose(RxHelper.<Integer>handleResult())
                .compose(RxSchedulers.<Integer>io_main());
    }

    @Override
    public Observable<Integer> getVipRefUserCount(ReqRefUserCount request) {

        // Sends its request to the same getRefUserCount endpoint as the method above. Any
        // difference between the two counts therefore comes only from the contents of the
        // ReqRefUserCount.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getRefUserCount(request)
                .compose(RxHelper.<Integer>handleResult())
                .compose(RxSchedulers.<Integer>io_main());
    }

    @Override
    public Observable<Integer> getMyIntegralRank(ReqByTimestamp request) {
        // Needs only a timestamp request, and the rank arrives as an Integer once handleResult has
        // unwrapped it.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getMyIntegralRank(request)
                .compose(RxHelper.<Integer>handleResult())
                .compose(RxSchedulers.<Integer>io_main());
    }

    @Override
    public Observable<RespUserData> getUserData(ReqByTimestamp request) {
        // Unlike the count calls, the unwrapped payload here is a whole RespUserData object rather
        // than a single number.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getUserData(request)
                .compose(RxHelper.<RespUserData>handleResult())
                .compose(RxSchedulers.<RespUserData>io_main());
    }
}
