/*
 * Declares only the SMS-code step of a view, presenter and model trio. requestSmsCode takes the
 * same request that the model's sendSmsCode accepts, and RespSmsCode comes back through
 * returnSmsCodeData.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;

import rx.Observable;

public interface ForgetPwdContract {
    interface Model extends BaseModel {
        Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode req);
    }

    interface View extends BaseView {
        void returnSmsCodeData(RespSmsCode data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestSmsCode(ReqSendSmsCode req);
    }
}
