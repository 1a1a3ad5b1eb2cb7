/*
 * Defines the MVP roles for the member screen. User data, two referral counts and the user's
 * points rank are each requested separately and delivered to their own view method. Both
 * referral-count calls take a ReqRefUserCount and emit an Integer, so the view tells them apart
 * only by which return method is called.
 */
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

    interface Model extends BaseModel {

        Observable<RespUserData> getUserData(ReqByTimestamp request);

        /**
         * Both referral queries emit a single Integer count rather than a list.
         */
        Observable<Integer> getRefUserCount(ReqRefUserCount request);

        Observable<Integer> getVipRefUserCount(ReqRefUserCount request);

        Observable<Integer> getMyIntegralRank(ReqByTimestamp request);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestUserData(ReqByTimestamp request);

        public abstract void reqRefUserCount(ReqRefUserCount request);

        public abstract void reqVipRefUserCount(ReqRefUserCount request);

        public abstract void requestMyIntegralRank(ReqByTimestamp request);

    }
}
