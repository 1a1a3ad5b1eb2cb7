/*
 * Gathers the data for a recommendation screen from five endpoints on the LEXIANG_WUXIAN host: FP
 * images, recommended articles, FP users, in-depth articles and a plain article list. Each method
 * has the same shape: call the endpoint, take getData from the list reply, then compose io_main.
 * None of them uses handleResult, and none depends on another, so a screen can subscribe to them
 * in parallel and in any order. Four methods take a generic ReqList, while getArticleList takes a
 * ReqArticleList and matches ArticleModel.getArticleList.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPImageList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPInfoList;
import com.zenvalio.lexiangwuxian.ui.course.contract.CommendContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CommendModel implements CommendContract.Model {
    /**
     * Emits the FPImage list taken from RespFPImageList; a null or empty list passes through
     * unchanged.
     */
    @Override
    public Observable<List<FPImage>> getFPImages(ReqList reqList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPImageList(reqList)
                .map(new Func1<RespFPImageList, List<FPImage>>() {
                    @Override
                    public List<FPImage> call(RespFPImageList respFPImageList) {
                        return respFPImageList.getData();
                    }
                })
                .compose(RxSchedulers.<List<FPImage>>io_main());
    }

    /**
     * Uses the same RespArticleList reply type as getDeepthArticleList and getArticleList, so all
     * three emit List<Article> and can feed the same adapter type.
     */
    @Override
    public Observable<List<Article>> getCommendArticleList(ReqList reqList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPCommendArticleList(reqList)
                .map(new Func1<RespArticleList, List<Article>>() {
                    @Override
                    public List<Article> call(RespArticleList respArticleList) {
                        return respArticleList.getData();
                    }
                })
                .compose(RxSchedulers.<List<Article>>io_main());
    }

    /**
     * The FPInfo list comes from getAFPUserList, not from the attended-user endpoint used by
     * AttendFPUserListModel.
     */
    @Override
    public Observable<List<FPInfo>> getUserList(ReqList reqList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPUserList(reqList)
                .map(new Func1<RespFPInfoList, List<FPInfo>>() {
                    @Override
                    public List<FPInfo> call(RespFPInfoList respFPInfoList) {
                        return respFPInfoList.getData();
                    }
                })
                .compose(RxSchedulers.<List<FPInfo>>io_main());
    }

    /**
     * Only the endpoint differs from getCommendArticleList; the mapping and scheduling are the
     * same.
     */
    @Override
    public Observable<List<Article>> getDeepthArticleList(ReqList reqList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPDeepthArticleList(reqList)
                .map(new Func1<RespArticleList, List<Article>>() {
                    @Override
                    public List<Article> call(RespArticleList respArticleList) {
                        return respArticleList.getData();
                    }
                })
                .compose(RxSchedulers.<List<Article>>io_main());
    }

    /**
     * Same endpoint and mapping as ArticleModel.getArticleList, with a ReqArticleList instead of a
     * ReqList.
     */
    @Override
    public Observable<List<Article>> getArticleList(ReqArticleList reqArticleList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPArticleList(reqArticleList)
                .map(new Func1<RespArticleList, List<Article>>() {
                    @Override
                    public List<Article> call(RespArticleList respArticleList) {
                        return respArticleList.getData();
                    }
                })
                .compose(RxSchedulers.<List<Article>>io_main());
    }
}
