/*
 * System-text contract: a ReqSystemText, whose type starts as an empty string, is passed to
 * getSystemText, and the resulting SystemTextInfo fits returnSystemTextData.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;

import rx.Observable;

/**
 * 系统文档
 */
public interface SystemTextContract {
    /**
     * Same signature as the callback InvitationContract declares.
     */
    interface View extends BaseView {
        /**
         * 返回系统信息
         */
        void returnSystemTextData(SystemTextInfo data);
    }

    interface Model extends BaseModel {

        /**
         * 系统信息
         */
        Observable<SystemTextInfo> getSystemText(ReqSystemText request);
    }

    /**
     * requestSystemText takes the same request as the Model method and returns void.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 系统信息
         */
        public abstract void requestSystemText(ReqSystemText request);
    }
}
