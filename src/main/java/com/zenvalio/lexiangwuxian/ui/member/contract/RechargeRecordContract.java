/*
 * Recharge-history contract: a ReqRechargeRecord, which defaults to page 1, limit 150 and action
 * "recharge", goes to getRechargeRecord, whose list of RechargeRecordInfo fits
 * returnRechargeRecordList.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.RechargeRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRechargeRecord;

import java.util.List;

import rx.Observable;

/**
 * 充值记录
 */
public interface RechargeRecordContract {
    /**
     * Receives the full list returned for one request.
     */
    interface View extends BaseView {
        /**
         * 返回我的充值记录
         */
        void returnRechargeRecordList(List<RechargeRecordInfo> data);
    }

    /**
     * The only Model call here; its request carries the paging fields page and limit.
     */
    interface Model extends BaseModel {
        /**
         * 获取我的充值记录
         */
        Observable<List<RechargeRecordInfo>> getRechargeRecord(ReqRechargeRecord request);
    }

    /**
     * requestRechargeRecordList returns void, so the records reach the screen through the View
     * callback.
     */
    abstract class Presenter extends BasePresenter<RechargeRecordContract.View, RechargeRecordContract.Model> {
        /**
         * 获取我的充值记录
         */
        public abstract void requestRechargeRecordList(ReqRechargeRecord request);
    }
}
