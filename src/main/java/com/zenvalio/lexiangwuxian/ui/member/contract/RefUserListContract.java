/*
 * Invited-user list contract: a ReqRefUsers goes through requestRefUsers to the Model's
 * getRefUsers, whose List<RefUserInfo> fits returnRefUserList; InvitationContract declares the
 * same trio of types.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;

import java.util.List;

import rx.Observable;

/**
 * 推荐用户列表
 */
public interface RefUserListContract {
    /**
     * Same signature as InvitationContract.View.returnRefUserList.
     */
    interface View extends BaseView {
        /**
         * 返回我推荐的用户列表
         */
        void returnRefUserList(List<RefUserInfo> data);
    }

    /**
     * Request defaults ask for page 1, limit 200, empty text and userType "all".
     */
    interface Model extends BaseModel {
        /**
         * 获取我推荐的用户列表
         */
        Observable<List<RefUserInfo>> getRefUsers(ReqRefUsers request);
    }

    /**
     * Typed with the qualified nested View and Model of this contract.
     */
    abstract class Presenter extends BasePresenter<RefUserListContract.View, RefUserListContract.Model> {
        /**
         * 获取我推荐的用户列表
         */
        public abstract void requestRefUsers(ReqRefUsers request);
    }
}
