/*
 * Provides two Observables for the points ranking, both against the LEXIANG_WUXIAN host. The
 * ranking list is read straight from the reply's data field without a check of the reply code. The
 * user's own score is unwrapped by RxHelper.handleResult before the io_main step.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.bean.RankInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespIntegralRank;
import com.zenvalio.lexiangwuxian.ui.member.contract.IntegralRankContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 积分排行model. The rank list is the envelope's data; the score goes through handleResult.
 */
public class IntegralRankModel implements IntegralRankContract.Model {

    @Override
    public Observable<List<RankInfo>> getIntegralRankList(ReqList request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getIntegralRankList(request)
                .map(new Func1<RespIntegralRank, List<RankInfo>>() {
                    @Override
                    public List<RankInfo> call(RespIntegralRank resp) {
                        // Null data is emitted as null, and any code in the reply is ignored here.
                        return resp.data;
                    }
                })
                .compose(RxSchedulers.<List<RankInfo>>io_main());
    }

    @Override
    public Observable<Double> getMyIntegralScore(ReqByTimestamp request) {
        // Unlike the list, this reply goes through handleResult, so its envelope is handled in
        // that shared step rather than by a map.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getMyIntegralScore(request)
                .compose(RxHelper.<Double>handleResult())
                .compose(RxSchedulers.<Double>io_main());
    }
}
