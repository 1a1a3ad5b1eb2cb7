/*
 * Defines the MVP roles for the main screen. The presenter fetches a RongIM token with a
 * ReqByTimestamp request and unread chat messages with a ReqList request. The view receives each
 * result through its own return method.
 */
package com.zenvalio.lexiangwuxian.ui.main.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;

import java.util.List;

import rx.Observable;

public interface MainContract {

    interface View extends BaseView {

        void returnRongIMToken(String token);

        void returnUnreadMessageList(List<ChatMessage> messageList);
    }

    interface Model extends BaseModel {

        /**
         * Emits the token as a plain String, which the presenter passes on to returnRongIMToken.
         */
        Observable<String> getRongIMToken(ReqByTimestamp request);

        Observable<List<ChatMessage>> getUnreadMessageList(ReqList request);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestRongIMToken(ReqByTimestamp request);

        public abstract void requestUnreadMessageList(ReqList request);

    }
}
