/*
 * Sends a feedback request through the model and passes the resulting text to returnFeedbackData,
 * or the error message to showErrorTip.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqAddFeddBack;
import com.zenvalio.lexiangwuxian.ui.member.contract.FeedbackContract;

/**
 * 用户意见反馈presenter. The reply code goes to the view as received.
 */
public class FeedbackPresenter extends FeedbackContract.Presenter {

    @Override
    public void feedback(ReqAddFeddBack request) {
        // Registering with mRxManage keeps this subscription with the presenter's other work
        // instead of leaving it untracked.
        mRxManage.add(mModel.feedback(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnFeedbackData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
