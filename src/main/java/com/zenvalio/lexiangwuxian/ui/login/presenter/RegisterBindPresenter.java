/*
 * Sends the three requests of the phone step through the model, each as an RxSubscriber added to
 * mRxManage, and hands each successful reply to its view callback. Only requestSmsCode uses the
 * one-argument subscriber constructor; the other two pass false as well. Failures never reach the
 * view; each becomes a long toast.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqSuperUserTPList;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.login.contract.RegisterBindContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;

import java.util.List;

/**
 * Presenter for the phone step of a third-party sign-in: account check, bound platforms and the
 * SMS code. Errors end in a long toast.
 */
public class RegisterBindPresenter extends RegisterBindContract.Presenter {

    @Override
    public void requestSmsCode(ReqSendSmsCode requestBody) {
        mRxManage.add(mModel.sendSmsCode(requestBody).subscribe(new RxSubscriber<RespSmsCode>(mContext) {

            @Override
            protected void _onNext(RespSmsCode data) {
                mView.returnSmsCodeData(data);
            }

            @Override
            protected void _onError(String message) {
                // The error text comes from RespSmsCode.errorText, the same mapping
                // RegisterPresenter and VerifyPwdPresenter use, so a change there affects all
                // three screens.
                ToastUitl.showLong(RespSmsCode.errorText(message));
            }
        }));
    }

    @Override
    public void requestUserExist(ReqUserExist requestBody) {
        mRxManage.add(mModel.userExist(requestBody).subscribe(new RxSubscriber<RespUserExist>(mContext, false) {

            @Override
            protected void _onNext(RespUserExist data) {
                mView.returnUserData(data);
            }

            @Override
            protected void _onError(String message) {
                // Only the code "-1" is translated, to 参数不能为空. Any other message, such as a text
                // from the server, is shown as it arrives.
                ToastUitl.showLong("-1".equals(message) ? "参数不能为空" : message);
            }
        }));
    }

    @Override
    public void reqSuperUserTPList(ReqSuperUserTPList requestBody) {
        mRxManage.add(mModel.superUserTpList(requestBody).subscribe(new RxSubscriber<List<ThirdPartyInfo>>(mContext, false) {

            @Override
            protected void _onNext(List<ThirdPartyInfo> data) {
                mView.returnTPList(data);
            }

            @Override
            protected void _onError(String message) {
                // Errors from the bound-platform list are shown raw, with no code mapping.
                ToastUitl.showLong(message);
            }
        }));
    }
}
