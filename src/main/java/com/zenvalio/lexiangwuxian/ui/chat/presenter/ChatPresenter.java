/*
 * Connects the chat view to ChatModel: each request method subscribes to the matching model stream
 * and hands the emitted list to the matching view callback. mModel, mView, mContext and mRxManage
 * are inherited from ChatContract.Presenter and are dereferenced directly, so they must be set
 * before any request method is called. The send, record and unread requests are independent, and
 * each call starts a new subscription.
 */
package com.zenvalio.lexiangwuxian.ui.chat.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqChatRecord;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqSendMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqUnreadMessage;
import com.zenvalio.lexiangwuxian.ui.chat.contract.ChatContract;

import java.util.List;

/**
 * Every subscription is handed to mRxManage so it is kept with the presenter's other
 * subscriptions; a successful result reaches mView, and so does a failed send.
 */
public class ChatPresenter extends ChatContract.Presenter{
    @Override
    public void requestSendMessage(ReqSendMessage reqSendMessage) {
        mRxManage.add(mModel.sendMessage(reqSendMessage)
                .subscribe(new RxSubscriber<List<ChatMessage>>(mContext,false) {
                    @Override
                    protected void _onNext(List<ChatMessage> messageList) {
                        // The list is the server's data field after the send, handed over without
                        // filtering.
                        mView.returnSendMessageResult(messageList);
                    }

                    // A failed send is reported to the view, which shows it.
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requestChatMessageList(ReqChatRecord reqChatRecord) {
        mRxManage.add(mModel.getChatMessageList(reqChatRecord)
                .subscribe(new RxSubscriber<List<ChatMessage>>(mContext,false) {
                    @Override
                    protected void _onNext(List<ChatMessage> messageList) {
                            // The full chat record list goes to the view as received, so any
                            // merging with messages already shown is left to the view.
                            mView.returnChatMessageList(messageList);
                    }

                    // The empty body means a failed record load changes nothing on screen.
                    @Override
                    protected void _onError(String message) {

                    }
                }));

    }

    @Override
    public void requestUnreadMessageList(ReqUnreadMessage reqUnreadMessage) {
        mRxManage.add(mModel.getUnreadMessageList(reqUnreadMessage)
                .subscribe(new RxSubscriber<List<ChatMessage>>(mContext,false) {
                    @Override
                    protected void _onNext(List<ChatMessage> messageList) {
                        // Unread messages arrive through their own view callback, so the view can
                        // tell them apart from a full record load.
                        mView.returnUnreadMessageList(messageList);
                    }

                    // As with the record load, a failure here is dropped without telling the view.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }


}
