/*
 * Single-call contract for resetting a password: requestResetPwd takes a ReqResetPwd, the model's
 * resetPassword emits a String, and the view receives that String in returnResetPwdData.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqResetPwd;

import rx.Observable;

public interface ResetPasswordContract {
    interface Model extends BaseModel {
        Observable<String> resetPassword(ReqResetPwd req);
    }

    interface View extends BaseView {
        void returnResetPwdData(String data);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestResetPwd(ReqResetPwd req);
    }
}
