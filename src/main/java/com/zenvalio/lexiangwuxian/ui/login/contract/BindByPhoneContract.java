/*
 * Ties one screen's view, presenter and model together for binding a third-party identity to a
 * phone with an SMS code, and for logging in. The presenter's three request methods take the same
 * request types as the model's three calls, and each model result type matches one view callback.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpBindByPhone;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;

import rx.Observable;

public interface BindByPhoneContract {
    interface Model extends BaseModel {
        /**
         * Login here takes ReqThirdLogin, so it is keyed by tpType and tpKey, not by a password.
         */
        Observable<RespLogin> login(ReqThirdLogin req);
        Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode req);
        /**
         * The bind result is a plain String, which reaches the view through returnTPBindData.
         */
        Observable<String> tpBindByPhone(ReqTpBindByPhone req);
    }

    interface View extends BaseView {
        void returnSmsCodeData(RespSmsCode data);
        void returnTPBindData(String data);
        void returnLoginData(RespLogin data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestSmsCode(ReqSendSmsCode req);
        public abstract void requestTpBind(ReqTpBindByPhone req);
        public abstract void requestThirdLogin(ReqThirdLogin req);
    }
}
