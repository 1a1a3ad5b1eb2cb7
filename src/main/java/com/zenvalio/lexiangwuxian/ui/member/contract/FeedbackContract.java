/*
 * Feedback submission contract: the Presenter's feedback takes a ReqAddFeddBack, the same input as
 * the Model's feedback, and the View is handed a single string result.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqAddFeddBack;

import rx.Observable;

/**
 * 用户意见反馈
 */
public interface FeedbackContract {
    /**
     * The only callback declared here; any other view behaviour comes from BaseView.
     */
    interface View extends BaseView {
        /**
         * 返回用户意见反馈
         */
        void returnFeedbackData(String data);
    }

    /**
     * Model returns a String, the same type returnFeedbackData accepts.
     */
    interface Model extends BaseModel {
        /**
         * 用户意见反馈
         */
        Observable<String> feedback(ReqAddFeddBack request);
    }

    /**
     * Unqualified View and Model here resolve to this contract's nested interfaces.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 用户意见反馈
         */
        public abstract void feedback(ReqAddFeddBack request);
    }
}
