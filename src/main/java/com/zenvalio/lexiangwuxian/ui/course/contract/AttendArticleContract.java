/*
 * Declares the MVP contract for the article list of followed experts. The Presenter's
 * requestAttendArticleList and the Model's getAttendArticleList both take a shared ReqList. The
 * Model emits a list of Article through an rx Observable, and the View receives it in
 * returnAttendArticleList.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;

import java.util.List;

import rx.Observable;

/**
 * Description：我关注的专家
 */
public interface AttendArticleContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestAttendArticleList(ReqList list);
    }

    interface View extends BaseView {

        void returnAttendArticleList(List<Article> articles);
    }

    interface Model extends BaseModel {

        Observable<List<Article>> getAttendArticleList(ReqList list);

    }
}
