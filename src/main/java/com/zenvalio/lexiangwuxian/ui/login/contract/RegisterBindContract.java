/*
 * Groups the model, view and presenter a screen uses to send SMS codes, check whether a user
 * exists, and fetch a list of ThirdPartyInfo for a user. The presenter's request methods mirror
 * the model calls by argument type, and the view has one callback per result type.
 */
package com.zenvalio.lexiangwuxian.ui.login.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqSuperUserTPList;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;

import java.util.List;

import rx.Observable;

public interface RegisterBindContract {
    interface Model extends BaseModel {
        Observable<RespSmsCode> sendSmsCode(ReqSendSmsCode req);
        Observable<RespUserExist> userExist(ReqUserExist req);
        /**
         * Each emission is a complete List of ThirdPartyInfo, matching returnTPList's parameter.
         * ReqSuperUserTPList sets nameType to "phone" by default.
         */
        Observable<List<ThirdPartyInfo>> superUserTpList(ReqSuperUserTPList req);
    }

    interface View extends BaseView {
        void returnSmsCodeData(RespSmsCode data);
        void returnUserData(RespUserExist data);
        void returnTPList(List<ThirdPartyInfo> tpData);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void requestSmsCode(ReqSendSmsCode req);
        public abstract void requestUserExist(ReqUserExist req);
        public abstract void reqSuperUserTPList(ReqSuperUserTPList req);
    }
}
