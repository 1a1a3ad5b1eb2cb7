/*
 * Drives the change-password screen with two independent requests, the SMS code and the password
 * change. The SMS result goes to returnSmsCodeData and the password result's code text to
 * returnModifyPassword. Failures take different routes: a toast for SMS and the view's error tip
 * for the password.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyPassword;
import com.zenvalio.lexiangwuxian.ui.member.contract.ModifyPasswordContract;

/**
 * 修改登录密码presenter. The password reply code goes to the view, which compares it; SMS error
 * codes become toasts as on the login screens.
 */
public class ModifyPasswordPresenter extends ModifyPasswordContract.Presenter {

    @Override
    public void requestSmsCode(ReqSendSmsCode request) {
        mRxManage.add(mModel.sendSmsCode(request)
                .subscribe(new RxSubscriber<RespSmsCode>(mContext, false) {
                    @Override
                    protected void _onNext(RespSmsCode data) {
                        mView.returnSmsCodeData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        // The view is not called here, so it gets no error callback for a failed
                        // SMS request; the message shown is whatever RespSmsCode.errorText derives
                        // from e.
                        ToastUitl.showLong(RespSmsCode.errorText(e));
                    }
                })
        );
    }

    @Override
    public void modifyPassword(ReqModifyPassword request) {
        mRxManage.add(mModel.modifyPassword(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnModifyPassword(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
