/*
 * Supplies the chat screen's three server calls (sending a message, loading the chat record and
 * loading unread messages), each as an Observable that emits one list of ChatMessage.
 * ChatPresenter subscribes to these streams and passes each list on to the view. The three methods
 * share no state, so they can be called in any order and as often as needed.
 */
package com.zenvalio.lexiangwuxian.ui.chat.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqChatRecord;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqSendMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqUnreadMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.resp.RespChatMessageList;
import com.zenvalio.lexiangwuxian.ui.chat.contract.ChatContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each request goes to Api.getDefault(HostType.LEXIANG_WUXIAN), keeps only the response's data list and then applies
 * RxSchedulers.io_main(), so all three return the same shape of stream.
 */
public class ChatModel implements ChatContract.Model{
    @Override
    public Observable<List<ChatMessage>> sendMessage(ReqSendMessage reqSendMessage) {
        // The request object is passed to the Api unchanged, and the stream emits the list the
        // server returns after the send.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .sendMessage(reqSendMessage)
                .map(new Func1<RespChatMessageList, List<ChatMessage>>() {
                    @Override
                    public List<ChatMessage> call(RespChatMessageList responseChatMessage) {
                        return responseChatMessage.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ChatMessage>> getChatMessageList(ReqChatRecord reqChatRecord) {
        // This builds the same chain as sendMessage and differs only in the Api call and the
        // request type.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getChatRecord(reqChatRecord)
                .map(new Func1<RespChatMessageList, List<ChatMessage>>() {
                    @Override
                    public List<ChatMessage> call(RespChatMessageList responseChatMessage) {
                        return responseChatMessage.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ChatMessage>> getUnreadMessageList(ReqUnreadMessage reqUnreadMessage){
        // This uses the Api's getUnreadMessageSingle call; the result is mapped the same way as
        // the other two.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getUnreadMessageSingle(reqUnreadMessage)
                .map(new Func1<RespChatMessageList, List<ChatMessage>>() {
                    @Override
                    public List<ChatMessage> call(RespChatMessageList responseChatMessage) {
                        return responseChatMessage.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
