/*
 * Declares the model, view and presenter roles for the chat screen. Each presenter request method
 * has a matching model call, which returns an rx Observable of a ChatMessage list, and a matching
 * view callback that receives such a list.
 */
package com.zenvalio.lexiangwuxian.ui.chat.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqChatRecord;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqSendMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqUnreadMessage;

import java.util.List;

import rx.Observable;

public interface ChatContract {

    interface Model extends BaseModel {

        /**
         * Sending also yields a list of ChatMessage, which matches the argument of
         * returnSendMessageResult.
         */
        Observable<List<ChatMessage>> sendMessage(ReqSendMessage params);

        Observable<List<ChatMessage>> getChatMessageList(ReqChatRecord params);

        Observable<List<ChatMessage>> getUnreadMessageList(ReqUnreadMessage params);
    }

    interface View extends BaseView {

        void returnSendMessageResult(List<ChatMessage> messageList);

        void returnChatMessageList(List<ChatMessage> messageList);

        void returnUnreadMessageList(List<ChatMessage> messageList);
    }

    /**
     * BasePresenter ties a View to a Model; each abstract request method pairs with the Model call
     * and View callback of the same subject.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestSendMessage(ReqSendMessage req);

        public abstract void requestChatMessageList(ReqChatRecord req);

        /**
         * 获取未读消息
         */
        public abstract void requestUnreadMessageList(ReqUnreadMessage req);
    }
}
