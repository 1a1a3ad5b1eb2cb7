/*
 * Feeds the CommendContract view from five independent requests: FP images, the commend article
 * list, the FP user list, the Deepth article list and a general article list. Each forwards one
 * list to its own mView method. All subscriptions are registered with mRxManage and start in
 * whatever order the view calls them, so the sections may fill in any order. Four requests take a
 * ReqList, and requestArticleList alone takes a ReqArticleList.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.CommendContract;

import java.util.List;

public class CommendPresenter extends CommendContract.Presenter {
    @Override
    public void requestFPImages(ReqList req) {
        // The FPImage list is forwarded unchanged.
        mRxManage.add(mModel.getFPImages(req).subscribe(new RxSubscriber<List<FPImage>>(mContext,false) {
            @Override
            protected void _onNext(List<FPImage> images) {
                mView.returnFPImagesData(images);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestCommendArticleList(ReqList req) {
        mRxManage.add(mModel.getCommendArticleList(req).subscribe(new RxSubscriber<List<Article>>(mContext,false) {
            @Override
            protected void _onNext(List<Article> articles) {
                mView.returnCommendArticleList(articles);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestFPInfoList(ReqList req) {
        // The model method here is getUserList, not an FPInfo-named call, so search for that name
        // when tracing the model side. The FPInfo list it emits goes to returnFPInfoList.
        mRxManage.add(mModel.getUserList(req).subscribe(new RxSubscriber<List<FPInfo>>(mContext,false) {
            @Override
            protected void _onNext(List<FPInfo> fpInfos) {
                mView.returnFPInfoList(fpInfos);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestDeepthArticleList(ReqList req) {
        mRxManage.add(mModel.getDeepthArticleList(req).subscribe(new RxSubscriber<List<Article>>(mContext,false) {
            @Override
            protected void _onNext(List<Article> articles) {
                mView.returnDeepthArticleList(articles);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * This is the only request here built from a ReqArticleList instead of a ReqList, so its
     * parameters differ from the other four.
     */
    @Override
    public void requestArticleList(ReqArticleList req) {
        mRxManage.add(mModel.getArticleList(req).subscribe(new RxSubscriber<List<Article>>(mContext,false) {
            @Override
            protected void _onNext(List<Article> articles) {
                mView.returnArticleList(articles);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
