/*
 * Drives the bind-by-phone screen by subscribing to the contract's model through mModel and adding
 * each subscription to mRxManage. SMS code and third-party login results go straight to the view,
 * and their errors are toasted as received. Binding differs: the model emits a code string, which
 * _onNext either forwards or hands to _onError, where known negative codes become readable
 * messages before the toast. The view decides what to do next, and the presenter keeps no state of
 * its own.
 */
package com.zenvalio.lexiangwuxian.ui.login.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpBindByPhone;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.contract.BindByPhoneContract;

public class BindByPhonePresenter extends BindByPhoneContract.Presenter {

    @Override
    public void requestSmsCode(ReqSendSmsCode requestBody) {
        mRxManage.add(mModel.sendSmsCode(requestBody).subscribe(new RxSubscriber<RespSmsCode>(mContext) {

            @Override
            protected void _onNext(RespSmsCode data) {
                // The whole RespSmsCode reply is passed on, and checking its contents is left to
                // the view.
                mView.returnSmsCodeData(data);
            }

            @Override
            protected void _onError(String message) {
                // Errors from the SMS request are shown exactly as given, with none of the code
                // lookup that requestTpBind does.
                ToastUitl.showLong(message);
            }
        }));
    }

    @Override
    public void requestThirdLogin(ReqThirdLogin requestBody) {
        mRxManage.add(mModel.login(requestBody).subscribe(new RxSubscriber<RespLogin>(mContext, false) {

            @Override
            protected void _onNext(RespLogin data) {
                mView.returnLoginData(data);
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        }));
    }

    @Override
    public void requestTpBind(ReqTpBindByPhone requestBody) {
        // The model emits the server's code as a string: only "0" reaches the view, any other code
        // is mapped to its text below.
        mRxManage.add(mModel.tpBindByPhone(requestBody).subscribe(new RxSubscriber<String>(mContext, false) {

            @Override
            protected void _onNext(String data) {
                if ("0".equals(data)) {
                    mView.returnTPBindData(data);
                } else {
                    // Reuses the error path so a non-zero code gets the same message lookup and
                    // toast as a failed request, e.g. "-5" is shown as the text for a missing SMS
                    // code.
                    _onError(data);
                }
            }

            @Override
            protected void _onError(String message) {
                // Messages are compared as exact strings. Only the literal "-3" maps to the
                // already-bound text. Any message that matches no branch is shown unchanged.
                if (message.equals("-1")) {
                    message = "参数不能为空";
                }else if (message.equals("-2")) {
                    message = "第三方类型tpType错误";
                }else if (message.equals("-3")) {
                    message = "该平台已经绑定过其他账号,请先登录对应账号解绑";
                }else if (message.equals("-4")) {
                    message = "账号不存在";
                }else if (message.equals("-5")) {
                    message = "短信验证码不存在";
                }else if (message.equals("-6")) {
                    message = "短信验证码与电话号码不匹配";
                }else if (message.equals("-7")) {
                    message = "短信验证码错误";
                }else if (message.equals("-8")) {
                    message = "用户已经绑定过该平台的其他账号,请先登录后解绑再重新绑定";
                }else if (message.equals("-9")) {
                    message = "数据错误";
                }
                ToastUitl.showLong(message);
            }
        }));
    }
}
