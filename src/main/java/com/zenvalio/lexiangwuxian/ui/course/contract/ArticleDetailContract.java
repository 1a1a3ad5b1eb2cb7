/*
 * Declares the MVP contract for one article's detail screen. Each of the six Presenter request
 * methods takes the same request type as a Model method that returns an rx Observable. The View
 * has one return callback per request, and each callback's parameter matches that Observable's
 * element type. That type is ArticleDetail for the detail and Boolean for the attend state. It is
 * String for the watch-count update, the share URL, the attend result and the praise result. The
 * Presenter extends BasePresenter, parameterised with this contract's own View and Model.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.ArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleShareUrl;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPraiseArticle;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;

import rx.Observable;

/**
 * Description：专栏文章
 */
public interface ArticleDetailContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestArticleDetail(ReqArticleDetail articleDetail);

        public abstract void requestUpdateWatch(ReqUpdateWatch reqUpdateWatch);

        public abstract void requestArticleShareUrl(ReqArticleShareUrl articleShareUrl);

        public abstract void requestAttend(ReqAttend reqAttend);

        /**
         * Uses the same ReqAttend as requestAttend, but its result comes from the Model's isAttend
         * and reaches the View as a Boolean through returnAttendState.
         */
        public abstract void requestAttendState(ReqAttend reqAttend);

        public abstract void requestPraise(ReqPraiseArticle reqPraiseArticle);

    }

    interface View extends BaseView {

        void returnArticleDetail(ArticleDetail article);

        void returnUpdateWatchCountData(String result);

        void returnArticleShareUrl(String result);

        void returnAttendData(String result);

        void returnAttendState(Boolean attendState);

        void returnPraiseData(String result);
    }

    interface Model extends BaseModel {

        Observable<ArticleDetail> getArticleDetail(ReqArticleDetail articleDetail);

        Observable<String> updateWatchCount(ReqUpdateWatch reqUpdateWatch);

        Observable<String> getArticleShareUrl(ReqArticleShareUrl articleShareUrl);

        Observable<String> attend(ReqAttend reqAttend);

        Observable<Boolean> isAttend(ReqAttend reqAttend);

        Observable<String> praise(ReqPraiseArticle reqPraiseArticle);

    }
}
