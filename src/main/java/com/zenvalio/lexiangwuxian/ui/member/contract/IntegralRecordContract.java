/*
 * Points-record contract with a single flow: the Presenter takes a ReqList, the Model emits a list
 * of IntegralRecordInfo, and the View accepts that same list type.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.bean.IntegralRecordInfo;

import java.util.List;

import rx.Observable;

/**
 * 积分记录
 */
public interface IntegralRecordContract {
    /**
     * Receives the whole record list in one call.
     */
    interface View extends BaseView {
        /**
         * 返回我的积分记录
         */
        void returnIntegralRecordList(List<IntegralRecordInfo> data);
    }

    /**
     * Emits List<IntegralRecordInfo>, matching the View callback's parameter type exactly.
     */
    interface Model extends BaseModel {
        /**
         * 获取我的积分记录
         */
        Observable<List<IntegralRecordInfo>> getIntegralRecordList(ReqList request);
    }

    /**
     * Typed with the qualified nested View and Model of this contract.
     */
    abstract class Presenter extends BasePresenter<IntegralRecordContract.View, IntegralRecordContract.Model> {
        /**
         * 获取我的积分记录
         */
        public abstract void requestIntegralRecordList(ReqList request);
    }
}
