/*
 * Contract for sending a ReqUpdateIntro. requestUpdateIntro is the presenter's entry point, the
 * model's updateIntro answers with a String through an rx Observable, and the view receives a
 * String in returnUpdateData.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateIntro;

import rx.Observable;

public interface UpdateIntroContract {
    interface Model extends BaseModel {
        Observable<String> updateIntro(ReqUpdateIntro req);
    }

    interface View extends BaseView {
        void returnUpdateData(String data);
    }

    abstract class Presenter extends BasePresenter<UpdateIntroContract.View,UpdateIntroContract.Model>{
        public abstract void requestUpdateIntro(ReqUpdateIntro req);
    }
}
