/*
 * Runs four requests for registration: SMS code, register, login and third-party bind. Each goes
 * from the model into an RxSubscriber kept in mRxManage. Results are checked in different places.
 * SMS-code errors pass through RespSmsCode.errorText and login errors are mapped in _onError.
 * register and tpBind instead succeed as calls and carry their result code into _onNext, where
 * failing codes are turned into toasts.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqRegister;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.RegisterContract;

/**
 * Presenter for registration. register and tpBind reply with a code string; only "0" reaches the
 * view, any other code becomes a toast. Login errors are mapped as in Login2Presenter.
 */
public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void requestSmsCode(ReqSendSmsCode requestBody) {
        mRxManage.add(mModel.sendSmsCode(requestBody).subscribe(new RxSubscriber<RespSmsCode>(mContext) {

            @Override
            protected void _onNext(RespSmsCode data) {
                mView.returnSmsCodeData(data);
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(RespSmsCode.errorText(message));
            }
        }));
    }

    @Override
    public void requestRegister(ReqRegister requestBody) {
        mRxManage.add(mModel.register(requestBody).subscribe(new RxSubscriber<String>(mContext) {

            @Override
            protected void _onNext(String code) {
                // A reply code such as "-3" also arrives here as a success of the call. It
                // produces 验证码有误，请重新输入, and an unlisted code such as "-5" falls to 注册失败.
                if ("0".equals(code)) {
                    mView.returnRegisterData(code);
                } else {
                    ToastUitl.showLong("-1".equals(code) ? "参数不能为空" : "-3".equals(code) ? "验证码有误，请重新输入" : "注册失败");
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors from the call itself are shown as given. Only the reply codes in _onNext
                // are mapped.
                ToastUitl.showLong(message);
            }
        }));
    }

    @Override
    public void requestLogin(ReqLogin requestBody) {
        mRxManage.add(mModel.login(requestBody).subscribe(new RxSubscriber<RespLogin>(mContext) {

            @Override
            protected void _onNext(RespLogin data) {
                mView.returnLoginData(data);
            }

            @Override
            protected void _onError(String message) {
                String s = message;
                // Switching on a String needs message to be non-null. Codes outside "-1" to "-4"
                // fall through and keep their raw text.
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

    @Override
    public void requestTpBind(ReqThirdBind requestBody) {
        // Like requestUserExist, this passes false as the second subscriber argument; register and
        // login use the one-argument form.
        mRxManage.add(mModel.tpBind(requestBody).subscribe(new RxSubscriber<String>(mContext, false) {

            @Override
            protected void _onNext(String code) {
                if ("0".equals(code)) {
                    mView.returnTPBindData(code);
                    // The return keeps success from falling into the toast mapping below.
                    return;
                }
                String s = "绑定失败";
                // code.equals needs a non-null code, whereas the "0" test above accepts null. For
                // example, "-8" asks the user to log in and unbind first, while an unlisted code
                // such as "-3" keeps 绑定失败.
                if (code.equals("-1")) {
                    s = "参数不能为空";
                } else if (code.equals("-2")) {
                    s = "第三方类型tpType错误";
                } else if (code.equals("-4")) {
                    s = "账号不存在";
                } else if (code.equals("-8")) {
                    s = "用户已经绑定过该平台的其他账号,请先登录后解绑再重新绑定";
                }
                ToastUitl.showLong(s);
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        }));
    }
}
