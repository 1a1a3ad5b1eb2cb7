/*
 * Builds the Rx pipelines an article detail screen uses: load the article, fetch its share URL,
 * read and set the attend state, praise the article and update its watch count. Each method calls
 * the matching endpoint on Api.getDefault(HostType.LEXIANG_WUXIAN) and returns the Observable for
 * the caller to subscribe to. Read calls pass through RxHelper.handleResult to emit a typed
 * payload. Write calls skip that step and map the NullData reply to its code as a String, so the
 * caller decides what the code means. No fields are kept, so the calls can be made in any order.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.course.bean.ArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleShareUrl;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPraiseArticle;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.contract.ArticleDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class ArticleDetailModel implements ArticleDetailContract.Model {

    /**
     * handleResult is composed before io_main, so the value emitted is the ArticleDetail produced
     * by that transformer rather than the raw reply from the endpoint.
     */
    @Override
    public Observable<ArticleDetail> getArticleDetail(ReqArticleDetail req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getArticleDetail(req)
                .compose(RxHelper.<ArticleDetail>handleResult())
                .compose(RxSchedulers.<ArticleDetail>io_main());
    }

    @Override
    public Observable<String> getArticleShareUrl(ReqArticleShareUrl req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getArticleShareUrl(req)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

    /**
     * Emits the attend state as a Boolean through handleResult. attend changes this state but
     * reports only a code, so this call is what returns the state itself.
     */
    @Override
    public Observable<Boolean> isAttend(ReqAttend reqAttend) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .isAttendFP(reqAttend)
                .compose(RxHelper.<Boolean>handleResult())
                .compose(RxSchedulers.<Boolean>io_main());
    }

    /**
     * Uses the write shape, with no handleResult step, so a reply whose code signals a failure
     * still reaches onNext as a string.
     */
    @Override
    public Observable<String> attend(ReqAttend reqAttend) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .attendFP(reqAttend)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        // String concatenation turns the code into text; a code of 200 is emitted
                        // as "200". If getCode yields a null reference, the emitted value is the
                        // string "null".
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<String> praise(ReqPraiseArticle reqPraiseArticle) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .praiseAticle(reqPraiseArticle)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    /**
     * Uses the same code-to-string mapping as attend and praise; the emitted string is the reply
     * code, not a watch count.
     */
    @Override
    public Observable<String> updateWatchCount(ReqUpdateWatch reqUpdateWatch) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updateWatchCount(reqUpdateWatch)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

}
