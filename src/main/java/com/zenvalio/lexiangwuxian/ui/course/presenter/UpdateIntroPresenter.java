/*
 * Saves an edited intro. requestUpdateIntro sends the ReqUpdateIntro through mModel.updateIntro,
 * passes the returned String to mView.returnUpdateData and keeps the subscription in mRxManage.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateIntro;
import com.zenvalio.lexiangwuxian.ui.course.contract.UpdateIntroContract;

public class UpdateIntroPresenter extends UpdateIntroContract.Presenter {
    @Override
    public void requestUpdateIntro(ReqUpdateIntro req) {
        // No check is made on req here; whatever the view builds is sent as is.
        mRxManage.add(mModel.updateIntro(req)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                        // The result String is forwarded without parsing, so judging what it says
                        // about the save is left to the view.
                        mView.returnUpdateData(result);
                    }

                    // A failed request reaches the view too, which tells the user it was not saved.
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
