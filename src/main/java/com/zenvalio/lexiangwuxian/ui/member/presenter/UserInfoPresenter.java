/*
 * Drives the profile screen with five independent requests: loading the user data, changing
 * birthday and sex, uploading a file and changing the avatar. Each subscribes to the matching
 * model Observable, registers the subscription with mRxManage and forwards the result unchanged to
 * its own view callback. All failures share showErrorTip, so the callback alone does not tell the
 * view which request failed. Nothing here links uploadImg to modifyAvatar; any link between them
 * is made by the caller.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyBirthday;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifySex;
import com.zenvalio.lexiangwuxian.ui.member.contract.UserInfoContract;

import okhttp3.RequestBody;

/**
 * 用户信息presenter. Each reply goes to the view as received.
 */
public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void requestUserData(ReqByTimestamp request) {
        // RespUserData comes through handleResult in the model, unlike the three change calls,
        // whose replies arrive as code text.
        mRxManage.add(mModel.getUserData(request)
                .subscribe(new RxSubscriber<RespUserData>(mContext, false) {
                    @Override
                    protected void _onNext(RespUserData data) {
                        mView.returnUserData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void requestModifyBirthday(ReqModifyBirthday request) {
        // A refused birthday change still arrives in _onNext as its code, because the model maps
        // every reply to its code; the view must check it.
        mRxManage.add(mModel.modifyBirthday(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnModifyBirthdayData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void requestModifySex(ReqModifySex request) {
        mRxManage.add(mModel.modifySex(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnModifySexData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void uploadImg(RequestBody request) {
        // The upload result is a String from handleResult and goes only to returnUploadImgData;
        // this presenter does not pass it on to modifyAvatar.
        mRxManage.add(mModel.uploadImg(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnUploadImgData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void modifyAvatar(ReqModifyHeadImg request) {
        mRxManage.add(mModel.modifyAvatar(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnModifyAvatarData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
