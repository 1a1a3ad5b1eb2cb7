/*
 * Requests a RongIM token and the unread chat message list for the main screen, forwarding each
 * result to the view. The two requests are independent, and their Subscriptions are registered
 * with mRxManage.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import android.util.Log;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;
import com.zenvalio.lexiangwuxian.ui.main.contract.MainContract;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {


    @Override
    public void requestRongIMToken(ReqByTimestamp request) {
        mRxManage.add(
                mModel.getRongIMToken(request)
                        .subscribe(new RxSubscriber<String>(mContext, false) {
                            @Override
                            protected void _onNext(String s) {
                                // The token reaches the view unchanged; what it is used for is
                                // left to the view.
                                mView.returnRongIMToken(s);
                            }

                            @Override
                            protected void _onError(String e) {
                                // A failed token request is only written to the debug log; the
                                // view is not notified.
                                Log.d("jdoe", "requestUnreadMessageList:" + e);
                            }
                        })
        );
    }

    @Override
    public void requestUnreadMessageList(ReqList request) {
        // The unread list is forwarded as the model emits it.
        mRxManage.add(mModel.getUnreadMessageList(request)
                .subscribe(new RxSubscriber<List<ChatMessage>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ChatMessage> list) {
                        mView.returnUnreadMessageList(list);
                    }

                    // Errors are ignored, so the view's unread state stays as it was.
                    @Override
                    protected void _onError(String e) {

                    }
                })
        );
    }
}
