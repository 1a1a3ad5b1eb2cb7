/*
 * Drives the article detail view. Each request method subscribes to one ArticleDetailContract
 * model call and forwards the single emitted value to the matching mView return method. The six
 * requests (detail, share URL, attend state, attend, praise and watch count update) do not depend
 * on each other. The view may call them in any order, and results arrive in whatever order the
 * calls finish. Every subscription is registered with mRxManage. Calling a method twice starts a
 * second request, and nothing here cancels the first.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.ArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleShareUrl;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPraiseArticle;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.contract.ArticleDetailContract;

public class ArticleDetailPresenter extends ArticleDetailContract.Presenter {
    @Override
    public void requestArticleDetail(ReqArticleDetail req) {
        // The ArticleDetail object is passed to the view as the model emits it, with no copying or
        // filtering here.
        mRxManage.add(mModel.getArticleDetail(req).subscribe(new RxSubscriber<ArticleDetail>(mContext,false) {
            @Override
            protected void _onNext(ArticleDetail article) {
                mView.returnArticleDetail(article);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestArticleShareUrl(ReqArticleShareUrl req) {
        // The share URL comes back as a plain String and goes straight to returnArticleShareUrl.
        mRxManage.add(mModel.getArticleShareUrl(req).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String url) {
                mView.returnArticleShareUrl(url);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestAttendState(ReqAttend req) {
        // This reads the state that requestAttend changes. The two are not ordered against each
        // other here, so the view must call this again after attending to see the new state.
        mRxManage.add(mModel.isAttend(req).subscribe(new RxSubscriber<Boolean>(mContext,false) {
            @Override
            protected void _onNext(Boolean attended) {
                mView.returnAttendState(attended);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * The result string is passed to the view unchanged, whatever text the model emits.
     */
    @Override
    public void requestAttend(ReqAttend req) {
        mRxManage.add(mModel.attend(req).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String result) {
                mView.returnAttendData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestPraise(ReqPraiseArticle req) {
        // The praise result string is forwarded untouched, in the same way as the attend result.
        mRxManage.add(mModel.praise(req).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String result) {
                mView.returnPraiseData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestUpdateWatch(ReqUpdateWatch req) {
        // Whatever the watch count update emits goes to returnUpdateWatchCountData. Deciding what
        // that string means is left to the view.
        mRxManage.add(mModel.updateWatchCount(req).subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String result) {
                mView.returnUpdateWatchCountData(result);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
