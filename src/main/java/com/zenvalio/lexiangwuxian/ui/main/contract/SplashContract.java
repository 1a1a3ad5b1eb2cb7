/*
 * Defines the token check used at launch. The model emits a Boolean for whether the token is
 * valid; the view gets either that result through returnTokenValid or an error message through
 * returnTokenFailure.
 */
package com.zenvalio.lexiangwuxian.ui.main.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;

import rx.Observable;

public interface SplashContract {

    interface View extends BaseView {
        void returnTokenValid(boolean isValid);

        void returnTokenFailure(String errorMsg);

    }

    interface Model extends BaseModel {
        Observable<Boolean> isTokenValid(ReqByTimestamp request);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestTokenValid(ReqByTimestamp request);
    }
}
