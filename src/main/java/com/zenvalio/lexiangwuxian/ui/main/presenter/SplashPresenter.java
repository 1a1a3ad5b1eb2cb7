/*
 * Checks token validity for the splash screen and reports the outcome to the view, whether the
 * check succeeds or fails.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.contract.SplashContract;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void requestTokenValid(ReqByTimestamp request) {
        mRxManage.add(mModel.isTokenValid(request)
                .subscribe(new RxSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // The Boolean may be false even when the call succeeds; the view decides
                        // what happens next.
                        mView.returnTokenValid(aBoolean);
                    }

                    @Override
                    protected void _onError(String e) {
                        // Unlike most presenters here, the error string is forwarded so the splash
                        // screen can react to it.
                        mView.returnTokenFailure(e);
                    }
                }));
    }
}
