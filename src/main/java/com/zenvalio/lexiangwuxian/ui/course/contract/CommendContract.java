/*
 * Declares the MVP contract for the recommendation screen, which loads five lists. Four of the
 * Presenter's requests take a shared ReqList, while requestArticleList takes a ReqArticleList and
 * pairs with the Model's getArticleList. The Model emits each list through an rx Observable. The
 * commended, Deepth and general lists hold Article, the images list holds FPImage, and the user
 * info list holds FPInfo. The View has one callback per list.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;

import java.util.List;

import rx.Observable;

public interface CommendContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestCommendArticleList(ReqList list);

        public abstract void requestDeepthArticleList(ReqList list);

        public abstract void requestArticleList(ReqArticleList list);

        public abstract void requestFPImages(ReqList list);

        /**
         * Pairs with the Model's getUserList rather than a method of the same name, and its result
         * reaches the View through returnFPInfoList.
         */
        public abstract void requestFPInfoList(ReqList list);

    }

    interface View extends BaseView {

        void returnCommendArticleList(List<Article> articles);

        void returnDeepthArticleList(List<Article> articles);

        void returnArticleList(List<Article> articles);

        void returnFPImagesData(List<FPImage> fpImages);

        void returnFPInfoList(List<FPInfo> fpInfos);
    }

    interface Model extends BaseModel {

        Observable<List<Article>> getCommendArticleList(ReqList list);

        Observable<List<Article>> getDeepthArticleList(ReqList list);

        Observable<List<Article>> getArticleList(ReqArticleList reqArticleList);

        Observable<List<FPImage>> getFPImages(ReqList list);

        Observable<List<FPInfo>> getUserList(ReqList list);
    }
}
