/*
 * Password login in contract form: requestLogin takes a ReqLogin, the model's login turns it into
 * an Observable of RespLogin, and the view receives that result through returnLoginData.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;

import rx.Observable;

public interface Login2Contract {
    interface Model extends BaseModel {
        Observable<RespLogin> login(ReqLogin req);
    }

    interface View extends BaseView {
        void returnLoginData(RespLogin data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestLogin(ReqLogin req);
    }
}
