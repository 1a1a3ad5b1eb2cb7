/*
 * Nickname-change contract: a ReqModifyNickName passes from the Presenter's modifyNickName to the
 * Model method of the same name, whose String result fits returnModifyNickName.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyNickName;

import rx.Observable;

/**
 * 修改昵称
 */
public interface ModifyNickNameContract {
    /**
     * Receives the change result as a string.
     */
    interface View extends BaseView {
        /**
         * 返回修改数据
         */
        void returnModifyNickName(String data);
    }

    interface Model extends BaseModel {
        /**
         * 修改昵称
         */
        Observable<String> modifyNickName(ReqModifyNickName request);
    }

    /**
     * Shares its method name with the Model, but returns void instead of an Observable.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 修改昵称
         */
        public abstract void modifyNickName(ReqModifyNickName request);
    }
}
