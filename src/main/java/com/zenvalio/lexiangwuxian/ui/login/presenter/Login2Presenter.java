/*
 * Sends a password login through the contract's model, keeps the subscription in mRxManage, and
 * passes a successful RespLogin to the view. Failures become a toast.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.Login2Contract;

public class Login2Presenter extends Login2Contract.Presenter {

    @Override
    public void requestLogin(ReqLogin requestBody) {
        mRxManage.add(mModel.login(requestBody).subscribe(new RxSubscriber<RespLogin>(mContext) {

            @Override
            protected void _onNext(RespLogin data) {
                mView.returnLoginData(data);
            }

            @Override
            protected void _onError(String message) {
                String s = "";
                // Only -1 to -4 have text (empty parameters, blacklisted user, unknown user, wrong
                // password). For any other message s stays as initialised, unlike Login1Presenter,
                // which falls back to the message itself.
                switch (message) {
                    case "-1":
                        s = "参数不能为空";
                        break;
                    case "-2":
                        s = "该用户已被列入黑名单";
                        break;
                    case "-3":
                        s = "用户不存在";
                        break;
                    case "-4":
                        s = "密码错误";
                        break;
                }
                ToastUitl.showLong(s);
            }
        }));
    }
}
