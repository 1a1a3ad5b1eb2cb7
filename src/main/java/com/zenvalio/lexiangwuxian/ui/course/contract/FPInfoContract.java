/*
 * Contract for an FPInfo screen with six operations. Each one is spread over a presenter request,
 * a model Observable and a view callback whose argument or result types match: loading the FPInfo,
 * reading the attend state, changing it, uploading an image body, updating an image with
 * ReqModifyHeadImg, and loading an Article list. The model hands back every result wrapped in an
 * rx Observable, while the view receives plain values.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqFPInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface FPInfoContract {
    interface Model extends BaseModel {

        Observable<FPInfo> getFPInfo(ReqFPInfo req);
        /**
         * isAttend and attend both take a ReqAttend. The first yields a Boolean that suits
         * returnAttendState, and the second yields a String that suits returnAttendData.
         */
        Observable<Boolean> isAttend(ReqAttend req);
        Observable<String> attend(ReqAttend req);
        /**
         * uploadImg takes a raw okhttp3 RequestBody rather than a request bean, while updateImage
         * takes a ReqModifyHeadImg; both yield a String.
         */
        Observable<String> uploadImg(RequestBody requestBody);
        Observable<String> updateImage(ReqModifyHeadImg req);
        Observable<List<Article>> getArticleList(ReqArticleList req);
    }

    interface View extends BaseView {
        void returnFPInfo(FPInfo fpInfo);
        void returnAttendState(Boolean attend);
        void returnAttendData(String string);
        void returnUploadImgData(String string);
        void returnUpdateImageData(String string);
        void returnArticleList(List<Article> articleList);
    }

    abstract class Presenter extends BasePresenter<FPInfoContract.View,FPInfoContract.Model>{
        public abstract void requestFPInfo(ReqFPInfo req);
        public abstract void requestAttendState(ReqAttend req);
        public abstract void requestAttend(ReqAttend req);
        public abstract void uploadImg(RequestBody requestBody);
        public abstract void requestUpdateImage(ReqModifyHeadImg req);
        public abstract void requestArticleList(ReqArticleList req);
    }
}
