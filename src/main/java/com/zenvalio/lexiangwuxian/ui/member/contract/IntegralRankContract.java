/*
 * Points-ranking contract covering two independent lookups: the ranking list, requested with a
 * ReqList, and the current user's own score, requested with a ReqByTimestamp. The Model emits
 * List<RankInfo> and Double, which the View receives as a list and as a primitive double.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.bean.RankInfo;

import java.util.List;

import rx.Observable;

/**
 * 积分排行Contract
 */
public interface IntegralRankContract {
    /**
     * The score arrives as a primitive double; passing a null Double from the Model into it would
     * throw on unboxing.
     */
    interface View extends BaseView {
        /**
         * 返回积分排行List
         */
        void returnIntegralRankList(List<RankInfo> data);

        /**
         * 返回我的积分
         */
        void returnMyIntegralScore(double data);
    }

    /**
     * Neither call takes the other's result as input, so the two can be requested in any order.
     */
    interface Model extends BaseModel {
        /**
         * 获取积分排行List
         */
        Observable<List<RankInfo>> getIntegralRankList(ReqList request);

        /**
         * 获取当前用户积分
         */
        Observable<Double> getMyIntegralScore(ReqByTimestamp request);
    }

    /**
     * Request methods mirror the Model one to one by request type and return nothing.
     */
    abstract class Presenter extends BasePresenter<IntegralRankContract.View, IntegralRankContract.Model> {
        /**
         * 获取积分排行List
         */
        public abstract void requestIntegralRankList(ReqList request);

        /**
         * 获取当前用户积分
         */
        public abstract void requestMyIntegralScore(ReqByTimestamp request);
    }
}
