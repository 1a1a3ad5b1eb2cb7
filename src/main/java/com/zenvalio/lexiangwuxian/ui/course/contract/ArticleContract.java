/*
 * Declares the MVP contract for a paged article list. The Presenter's requestArticleList and the
 * Model's getArticleList both take a ReqArticleList. The Model emits a list of Article through an
 * rx Observable, and the View receives that list in returnArticleList.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;

import java.util.List;

import rx.Observable;

/**
 * Description：专栏文章
 */
public interface ArticleContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestArticleList(ReqArticleList params);

    }

    interface View extends BaseView {

        void returnArticleList(List<Article> articles);
    }

    interface Model extends BaseModel {

        Observable<List<Article>> getArticleList(ReqArticleList params);
    }
}
