/*
 * Invite-friends contract combining three separate lookups: the invite link, a system text entry
 * and the list of invited users. Each pairs a request type with a Model observable and a View
 * callback, e.g. ReqRefUsers goes to getRefUsers, whose List<RefUserInfo> fits returnRefUserList.
 * The system-text and invited-list pairs use the same types as SystemTextContract and
 * RefUserListContract.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;

import java.util.List;

import rx.Observable;

/**
 * 邀请好友Contract
 */
public interface InvitationContract {
    /**
     * The link arrives as a plain String, the system text as SystemTextInfo and the invited users
     * as a list.
     */
    interface View extends BaseView {
        /**
         * 返回邀请好友链接
         */
        void returnPromotationUrl(String data);

        /**
         * 返回系统信息
         */
        void returnSystemTextData(SystemTextInfo data);

        /**
         * 返回我的好友列表
         */
        void returnRefUserList(List<RefUserInfo> data);
    }

    /**
     * getPromotationUrl needs only a ReqByTimestamp; getRefUsers takes ReqRefUsers, whose defaults
     * ask for page 1, limit 200 and userType "all".
     */
    interface Model extends BaseModel {
        /**
         * 获取邀请好友链接
         */
        Observable<String> getPromotationUrl(ReqByTimestamp request);

        /**
         * 系统信息
         */
        Observable<SystemTextInfo> getSystemText(ReqSystemText request);

        /**
         * 获取推荐列表
         */
        Observable<List<RefUserInfo>> getRefUsers(ReqRefUsers request);
    }

    /**
     * Method names add a request prefix to the Model's, but the request types match one to one.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取邀请好友链接
         */
        public abstract void requestPromotationUrl(ReqByTimestamp request);

        /**
         * 系统信息
         */
        public abstract void requestSystemText(ReqSystemText request);

        /**
         * 获取推荐列表
         */
        public abstract void requestRefUsers(ReqRefUsers request);
    }
}
