/*
 * Fetches a RongIM token and the list of unread chat messages from the LEXIANG_WUXIAN host. The
 * two methods unwrap their responses differently. The token passes through
 * RxHelper.handleResult(), which yields the bare String. The message list is lifted out of its
 * envelope with an explicit map on getData().
 */
package com.zenvalio.lexiangwuxian.ui.main.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.resp.RespChatMessageList;
import com.zenvalio.lexiangwuxian.ui.main.contract.MainContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MainModel implements MainContract.Model {

    @Override
    public Observable<String> getRongIMToken(ReqByTimestamp request) {
        // handleResult is composed before io_main, so the scheduler transformer works on the
        // already-unwrapped String stream.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getRongIMToken(request)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<List<ChatMessage>> getUnreadMessageList(ReqList request) {
        // The list goes to the caller exactly as getData() returns it, with no filtering.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getUnreadMessage(request)
                .map(new Func1<RespChatMessageList, List<ChatMessage>>() {
                    @Override
                    public List<ChatMessage> call(RespChatMessageList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<ChatMessage>>io_main());
    }
}
