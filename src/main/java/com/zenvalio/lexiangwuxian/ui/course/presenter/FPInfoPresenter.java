/*
 * Drives a screen built around one FPInfo record. It loads the info, the article list and the
 * attend state, sends an attend request, uploads an image and updates an image. Each method
 * subscribes to an mModel observable, stores the subscription in mRxManage and forwards the result
 * unchanged to one mView callback. Only uploadImg reacts to failure, with a toast; the other
 * methods ignore errors. uploadImg and requestUpdateImage are separate calls that this class does
 * not chain, so anything linking the uploaded result to the update request lives in the view.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqFPInfo;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPInfoContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;

import java.util.List;

import okhttp3.RequestBody;

public class FPInfoPresenter extends FPInfoContract.Presenter {
    @Override
    public void requestFPInfo(ReqFPInfo req) {
        mRxManage.add(mModel.getFPInfo(req)
                .subscribe(new RxSubscriber<FPInfo>(mContext, false) {
                    @Override
                    protected void _onNext(FPInfo fpInfo) {
                        mView.returnFPInfo(fpInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    @Override
    public void requestArticleList(ReqArticleList req) {
        mRxManage.add(mModel.getArticleList(req)
                .subscribe(new RxSubscriber<List<Article>>(mContext, false) {
                    @Override
                    protected void _onNext(List<Article> list) {
                        mView.returnArticleList(list);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /**
     * Only reads the attend state. requestAttend is the call that changes it, and that method does
     * not refresh this state afterwards.
     */
    @Override
    public void requestAttendState(ReqAttend req) {
        mRxManage.add(mModel.isAttend(req)
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {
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
     * The view gets only the String the model returns for the attend action. To show the new state
     * it has to call requestAttendState again.
     */
    @Override
    public void requestAttend(ReqAttend req) {
        mRxManage.add(mModel.attend(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                        mView.returnAttendData(result);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /**
     * The body goes to the model exactly as the caller built it, so its content type and parts are
     * decided by the caller, not here.
     */
    @Override
    public void uploadImg(RequestBody body) {
        mRxManage.add(mModel.uploadImg(body)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String imgUrl) {
                        mView.returnUploadImgData(imgUrl);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Shows a fixed text instead of the server's message, and the view gets no
                        // callback, so returnUploadImgData is only reached on success.
                        ToastUitl.showLong("图片上传失败");
                    }
                }));
    }

    /**
     * Uses the member module's ReqModifyHeadImg request type for this screen's image update.
     */
    @Override
    public void requestUpdateImage(ReqModifyHeadImg req) {
        mRxManage.add(mModel.updateImage(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                        mView.returnUpdateImageData(result);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }
}
