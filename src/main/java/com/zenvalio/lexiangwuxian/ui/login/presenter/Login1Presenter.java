/*
 * Runs the first login screen's three requests (token check, user-existence check and third-party
 * login), subscribing to the contract's model and adding each subscription to mRxManage. Results
 * go to matching view callbacks. Third-party login is the only one with extra handling: it calls
 * stopLoading on both paths, and it treats code "-3" as an account with no binding. That case is
 * signalled by returnThirdLoginData(null) instead of a toast, so the view can take a different
 * path.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.login.contract.Login1Contract;

public class Login1Presenter extends Login1Contract.Presenter {

    @Override
    public void requestTokenValid(ReqByTimestamp requestBody) {
        mRxManage.add(mModel.isTokenValid(requestBody).subscribe(new RxSubscriber<Boolean>(mContext, false) {

            @Override
            protected void _onNext(Boolean data) {
                mView.returnTokenValid(data);
            }

            @Override
            protected void _onError(String message) {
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
                ToastUitl.showLong(message);
            }
        }));
    }

    @Override
    public void requestThirdLogin(ReqThirdLogin requestBody) {
        mRxManage.add(mModel.login(requestBody).subscribe(new RxSubscriber<RespLogin>(mContext, false) {

            @Override
            protected void _onNext(RespLogin data) {
                // stopLoading runs before the result is delivered and also at the start of
                // _onError, so the loading indicator is cleared whichever way the request ends.
                mView.stopLoading();
                mView.returnThirdLoginData(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Starting from the message means an unlisted code or other error text is toasted
                // unchanged, e.g. "-6" shows as "-6".
                String s = message;
                switch (message) {
                    case "-1":
                        s = "参数不能为空";
                        break;
                    case "-2":
                        s = "该用户已被列入黑名单";
                        break;
                    case "-3":
                        s = "没绑定过第三方账号";
                        // A null result tells the view that this third-party account has no
                        // binding yet, so views handling returnThirdLoginData have to accept null.
                        mView.returnThirdLoginData(null);
                        break;
                    case "-4":
                        s = "没有找到对应用户";
                        break;
                    case "-5":
                        s = "用户信息有误";
                        break;
                }
                // Skips the toast for -3, so only the null callback reports that case.
                if (!message.equals("-3")) {
                    ToastUitl.showLong(s);
                }
            }
        }));
    }
}
