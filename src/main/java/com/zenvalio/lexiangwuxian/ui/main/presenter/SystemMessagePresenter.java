/*
 * Loads system messages for the message screen, passes the emitted list to the view, and registers
 * the Subscription with mRxManage.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.db.Message;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.main.contract.SystemMessageContract;

import java.util.List;

public class SystemMessagePresenter extends SystemMessageContract.Presenter {

    @Override
    public void requestMessages(ReqList request) {
        mRxManage.add(mModel.getMessages(request)
                .subscribe(new RxSubscriber<List<Message>>(mContext, false) {
                    @Override
                    protected void _onNext(List<Message> list) {
                        // The list arrives as the model emits it, with no sorting or filtering
                        // here.
                        mView.returnMessages(list);
                    }

                    // Failures are dropped, so the view is not told when loading fails.
                    @Override
                    protected void _onError(String e) {

                    }
                }));
    }
}
