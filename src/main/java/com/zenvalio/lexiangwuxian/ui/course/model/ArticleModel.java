/*
 * Loads a list of articles: the request goes to getAFPArticleList on the LEXIANG_WUXIAN host,
 * getData takes the list out of the RespArticleList reply, and RxSchedulers.io_main is applied
 * last. The model keeps no state.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.ArticleContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ArticleModel implements ArticleContract.Model {

    public ArticleModel() {
    }

    @Override
    public Observable<List<Article>> getArticleList(ReqArticleList reqArticleList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPArticleList(reqArticleList)
                .map(new Func1<RespArticleList, List<Article>>() {
                    @Override
                    public List<Article> call(RespArticleList respArticleList) {
                        // There is no handleResult step here, and the map checks nothing, so a
                        // null or empty list from getData reaches the caller unchanged.
                        return respArticleList.getData();
                    }
                })
                .compose(RxSchedulers.<List<Article>>io_main());
    }

}
