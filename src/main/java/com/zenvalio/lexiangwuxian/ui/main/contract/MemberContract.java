package com.zenvalio.lexiangwuxian.ui.main.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUserCount;

import rx.Observable;

public interface MemberContract {

    interface View extends BaseView {
        /**
         * 用户数据
         * */
        void returnUserData(RespUserData userData);

        /**
         * 我邀请的人数
         * */
        void returnRefUserCount(int count);

        /**
         * 我邀请的vip人数
         * */
        void returnVipRefUserCount(int count);

        /**
         * 我的积分排名
         * */
        void returnMyIntegralRank(int rank);
    }

    /**
     * The counts and the rank come as boxed Integer. The view methods take a primitive int, so
     * each value has to be unboxed before delivery.
     */
    interface Model extends BaseModel {

        Observable<RespUserData> getUserData(ReqByTimestamp reqTimestamp);

        /**
         * The invited-user count and the VIP invited-user count share the ReqRefUserCount request
         * type.
         */
        Observable<Integer> getRefUserCount(ReqRefUserCount reqTimestamp);

        Observable<Integer> getVipRefUserCount(ReqRefUserCount reqTimestamp);

        Observable<Integer> getMyIntegralRank(ReqByTimestamp reqTimestamp);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * requestUserData loads the VIP state, profile and roles together as one RespUserData.
         */
        public abstract void requestUserData(ReqByTimestamp reqTag);

        public abstract void reqRefUserCount(ReqRefUserCount reqTag);

        public abstract void reqVipRefUserCount(ReqRefUserCount reqTag);

        public abstract void requestMyIntegralRank(ReqByTimestamp reqTag);

    }
}
