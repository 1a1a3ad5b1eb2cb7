/*
 * Login-password change contract with two flows: sending an SMS code, which yields a RespSmsCode,
 * and submitting the old and new passwords in a ReqModifyPassword, which yields a String. The two
 * flows are declared separately, and neither method here takes the other's result as input.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyPassword;

import rx.Observable;

/**
 * 修改登录密码
 */
public interface ModifyPasswordContract {
    /**
     * SMS code data arrives as a RespSmsCode object, the password result as a string.
     */
    interface View extends BaseView {
        /**
         * 返回验证码数据
         */
        void returnSmsCodeData(RespSmsCode data);

        /**
         * 返回修改数据
         */
        void returnModifyPassword(String data);
    }

    /**
     * sendSmsCode and modifyPassword are separate observables with no shared input.
     */
    interface Model extends BaseModel {
        /**
         * 获取验证码数据
         */
        Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode request);

        /**
         * 修改登录密码
         */
        Observable<String> modifyPassword(ReqModifyPassword request);
    }

    /**
     * requestSmsCode corresponds to the Model's sendSmsCode despite the differing name.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取验证码数据
         */
        public abstract void requestSmsCode(ReqSendSmsCode request);

        /**
         * 修改登录密码
         */
        public abstract void modifyPassword(ReqModifyPassword request);
    }
}
