/*
 * Loads a list of FPInfo users for a ReqList. The emitted list goes unchanged to
 * mView.returnFPInfoList, and the subscription is kept in mRxManage.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPUserListContract;

import java.util.List;

public class FPUserListPresenter extends FPUserListContract.Presenter {
    @Override
    public void requestFPInfoList(ReqList req) {
        mRxManage.add(mModel.getUserList(req)
                .subscribe(new RxSubscriber<List<FPInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<FPInfo> list) {
                        mView.returnFPInfoList(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors go to showErrorTip with the subscriber's message, so the view is
                        // called on both success and failure.
                        mView.showErrorTip(message);
                    }
                }));
    }
}
