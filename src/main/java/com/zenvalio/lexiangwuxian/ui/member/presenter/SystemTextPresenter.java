/*
 * Asks the model for one SystemTextInfo picked by the ReqSystemText and gives it to
 * returnSystemTextData; errors go to showErrorTip as text.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.contract.SystemTextContract;

/**
 * 系统文档presenter. The text goes to the view as received.
 */
public class SystemTextPresenter extends SystemTextContract.Presenter {

    @Override
    public void requestSystemText(ReqSystemText request) {
        // InvitationPresenter repeats this same request and callback pattern, so a change to
        // SystemTextInfo handling may need making in both.
        mRxManage.add(mModel.getSystemText(request)
                .subscribe(new RxSubscriber<SystemTextInfo>(mContext, false) {
                    @Override
                    protected void _onNext(SystemTextInfo data) {
                        mView.returnSystemTextData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
