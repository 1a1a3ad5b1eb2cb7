/*
 * Pay-password change contract: a ReqUpdatePayPass with an SMS id, an SMS value and the new
 * password goes to updatePassword, whose String result fits returnUpdatePayPassData.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqUpdatePayPass;

import rx.Observable;

/**
 * 修改支付密码
 */
public interface UpdatePayPassContract {
    interface View extends BaseView {
        /**
         * 返回修改数据
         */
        void returnUpdatePayPassData(String data);
    }

    /**
     * Named updatePassword, while the Presenter method is named updatePayPass.
     */
    interface Model extends BaseModel {
        /**
         * 修改支付密码
         */
        Observable<String> updatePassword(ReqUpdatePayPass request);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 修改支付密码
         */
        public abstract void updatePayPass(ReqUpdatePayPass request);
    }
}
