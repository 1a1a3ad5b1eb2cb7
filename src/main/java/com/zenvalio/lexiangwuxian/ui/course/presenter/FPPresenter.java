/*
 * Loads the tab list for an FP screen. getFPTabs subscribes to mModel.getFPTabs, passes the
 * emitted list to mView.returnFPTabs and stores the subscription in mRxManage.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPTab;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPContract;

import java.util.List;

public class FPPresenter extends FPContract.Presenter {
    @Override
    public void getFPTabs(ReqList req) {
        mRxManage.add(mModel.getFPTabs(req)
                .subscribe(new RxSubscriber<List<FPTab>>(mContext, false) {
                    @Override
                    protected void _onNext(List<FPTab> list) {
                        mView.returnFPTabs(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The failure message is passed to the view's error tip, so the view hears
                        // of both outcomes rather than only success.
                        mView.showErrorTip(message);
                    }
                }));
    }
}
