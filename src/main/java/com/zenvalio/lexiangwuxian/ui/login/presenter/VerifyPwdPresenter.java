/*
 * Makes one call, sendSmsCode. Its reply goes to returnSmsCodeData, and a failure is turned into
 * text by RespSmsCode.errorText and shown as a long toast. The two registration presenters use the
 * same pair of steps.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.contract.VerifyPwdContract;

/**
 * Resends the SMS code for the captcha screen. Error codes "-1" to "-3" become toasts.
 */
public class VerifyPwdPresenter extends VerifyPwdContract.Presenter {

    @Override
    public void requestSmsCode(ReqSendSmsCode requestBody) {
        mRxManage.add(mModel.sendSmsCode(requestBody).subscribe(new RxSubscriber<RespSmsCode>(mContext) {

            @Override
            protected void _onNext(RespSmsCode data) {
                mView.returnSmsCodeData(data);
            }

            @Override
            protected void _onError(String message) {
                // To change the text for a code, change errorText, which the registration
                // presenters share.
                ToastUitl.showLong(RespSmsCode.errorText(message));
            }
        }));
    }
}
