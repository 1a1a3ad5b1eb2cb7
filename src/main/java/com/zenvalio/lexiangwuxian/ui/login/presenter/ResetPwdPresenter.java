/*
 * Subscribes the model's reset-password call with an RxSubscriber kept in mRxManage. The reply
 * goes to the view's returnResetPwdData, and failures show as long toasts.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqResetPwd;
import com.zenvalio.lexiangwuxian.ui.login.contract.ResetPasswordContract;

/**
 * Resets the password. The reply code reaches the view unchanged; the view maps it to a toast.
 */
public class ResetPwdPresenter extends ResetPasswordContract.Presenter {

    @Override
    public void requestResetPwd(ReqResetPwd requestBody) {
        mRxManage.add(mModel.resetPassword(requestBody).subscribe(new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String data) {
                // Unlike in RegisterPresenter, there is no "0" test here, so success and failure
                // codes alike go to the view.
                mView.returnResetPwdData(data);
            }

            @Override
            protected void _onError(String message) {
                // The error message is shown as given, with no code mapping.
                ToastUitl.showLong(message);
            }
        }));
    }
}
