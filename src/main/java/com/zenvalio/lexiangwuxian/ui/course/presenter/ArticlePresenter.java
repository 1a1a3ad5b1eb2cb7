/*
 * Fetches the articles described by a ReqArticleList from ArticleContract's model and hands the
 * list, unchanged, to mView.returnArticleList. The subscription is registered with mRxManage. Each
 * call starts its own request, so repeated calls produce one view callback per successful
 * response.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.ArticleContract;

import java.util.List;

public class ArticlePresenter extends ArticleContract.Presenter {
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
