/*
 * Fetches the articles from attended sources: getAttendArticleList on the LEXIANG_WUXIAN host is
 * called with a generic ReqList, and the reply's getData list is emitted through
 * RxSchedulers.io_main. The model keeps no state.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.AttendArticleContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AttendArticleListModel implements AttendArticleContract.Model {
    @Override
    public Observable<List<Article>> getAttendArticleList(ReqList reqList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAttendArticleList(reqList)
                .map(new Func1<RespArticleList, List<Article>>() {
                    @Override
                    public List<Article> call(RespArticleList respArticleList) {
                        // The list goes on as getData returns it, with no null or empty check, so
                        // callers must handle both cases.
                        return respArticleList.getData();
                    }
                })
                .compose(RxSchedulers.<List<Article>>io_main());
    }

}
