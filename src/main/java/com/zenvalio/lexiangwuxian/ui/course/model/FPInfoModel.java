/*
 * Wraps the LEXIANG_WUXIAN calls that FPInfoContract needs as observables: fetching FPInfo, its
 * article list, the attend state, attending, uploading an image and updating an image. Each method
 * only builds its request and returns it, so nothing is sent until a presenter subscribes. Two
 * patterns recur. Some calls pass their body through RxHelper.handleResult. Others map the raw
 * response themselves, reading getData() for lists or getCode() for plain acknowledgements.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqFPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPInfoContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Every call builds its request on Api.getDefault(HostType.LEXIANG_WUXIAN) and ends with RxSchedulers.io_main, so
 * subscribers get results on that scheduler pair.
 */
public class FPInfoModel implements FPInfoContract.Model{
    @Override
    public Observable<FPInfo> getFPInfo(ReqFPInfo req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getFPInfo(req)
                .compose(RxHelper.<FPInfo>handleResult())
                .compose(RxSchedulers.<FPInfo>io_main());
    }

    /**
     * This call has no handleResult step. The list is taken straight out of RespArticleList with
     * getData(), so whatever that returns, null or an empty list included, reaches the subscriber
     * as it is.
     */
    @Override
    public Observable<List<Article>> getArticleList(ReqArticleList req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPArticleList(req)
                .map(new Func1<RespArticleList, List<Article>>() {
                    @Override
                    public List<Article> call(RespArticleList respArticleList) {
                        return respArticleList.getData();
                    }
                })
                .compose(RxSchedulers.<List<Article>>io_main());
    }

    @Override
    public Observable<Boolean> isAttend(ReqAttend req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .isAttendFP(req)
                .compose(RxHelper.<Boolean>handleResult())
                .compose(RxSchedulers.<Boolean>io_main());
    }

    /**
     * The response code is not checked here. getCode() is turned into text by string
     * concatenation, so a code of 200 arrives as "200". Any comparison with an expected code is
     * left to the subscriber.
     */
    @Override
    public Observable<String> attend(ReqAttend req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .attendFP(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode()+"";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    /**
     * The RequestBody is sent as the caller built it. The String emitted is whatever handleResult
     * yields for the upload response.
     */
    @Override
    public Observable<String> uploadImg(RequestBody image) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .uploadFile(image)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

    /**
     * Like attend, this emits only the response code as text, not any image data, and it skips
     * handleResult.
     */
    @Override
    public Observable<String> updateImage(ReqModifyHeadImg req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updateAFPImage(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode()+"";
                    }
                })
                .compose(RxSchedulers.<String>io_main());

    }
}
