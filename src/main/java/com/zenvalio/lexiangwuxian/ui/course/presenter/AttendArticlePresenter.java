/*
 * Fetches the attend article list for AttendArticleContract from a ReqList and passes it unchanged
 * to mView.returnAttendArticleList. The subscription is registered with mRxManage. Each call is a
 * separate request with its own callback.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.contract.AttendArticleContract;

import java.util.List;

public class AttendArticlePresenter extends AttendArticleContract.Presenter {
    @Override
    public void requestAttendArticleList(ReqList req) {
        mRxManage.add(mModel.getAttendArticleList(req).subscribe(new RxSubscriber<List<Article>>(mContext,false) {
            @Override
            protected void _onNext(List<Article> articles) {
                mView.returnAttendArticleList(articles);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
