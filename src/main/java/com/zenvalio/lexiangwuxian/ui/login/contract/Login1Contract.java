/*
 * Defines a login screen's model, view and presenter for three checks: third-party login, whether
 * a user exists, and token validity via ReqByTimestamp. Each presenter request takes its model
 * call's argument type, and each model result type has its own view callback.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;

import rx.Observable;

public interface Login1Contract {
    interface Model extends BaseModel {
        Observable<RespLogin> login(ReqThirdLogin req);
        Observable<RespUserExist> userExist(ReqUserExist req);
        /**
         * The model emits a boxed Boolean while returnTokenValid takes a primitive boolean, so the
         * emitted value must be non-null when it is passed on.
         */
        Observable<Boolean> isTokenValid(ReqByTimestamp req);
    }

    interface View extends BaseView {
        void returnThirdLoginData(RespLogin data);
        void returnUserData(RespUserExist data);
        void returnTokenValid(boolean tokenValid);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestThirdLogin(ReqThirdLogin req);
        public abstract void requestUserExist(ReqUserExist req);
        public abstract void requestTokenValid(ReqByTimestamp req);
    }
}
