/*
 * Contract for a registration screen, covering four server calls: sending an SMS code,
 * registering, password login, and binding a third-party account with a password. Each presenter
 * request takes the same request type as its model call, and each model result reaches the view
 * through a callback of matching type.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqRegister;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;

import rx.Observable;

public interface RegisterContract {
    interface Model extends BaseModel {
        Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode req);

        /**
         * Registration yields only a String, not a RespLogin; a RespLogin comes from the separate
         * login call.
         */
        Observable<String> register(ReqRegister req);

        Observable<RespLogin> login(ReqLogin req);

        /**
         * ReqThirdBind carries login name, type and password together with the third-party fields.
         */
        Observable<String> tpBind(ReqThirdBind req);
    }

    interface View extends BaseView {
        void returnSmsCodeData(RespSmsCode data);

        void returnRegisterData(String data);

        void returnLoginData(RespLogin data);

        void returnTPBindData(String data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestSmsCode(ReqSendSmsCode req);

        public abstract void requestRegister(ReqRegister req);

        public abstract void requestLogin(ReqLogin req);

        public abstract void requestTpBind(ReqThirdBind req);
    }
}
