/*
 * Requests the record list for a ReqList and forwards it unchanged to returnIntegralRecordList;
 * failures go to showErrorTip as text.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.bean.IntegralRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.IntegralRecordContract;

import java.util.List;

/**
 * 积分记录presenter. The list goes to the view as received.
 */
public class IntegralRecordPresenter extends IntegralRecordContract.Presenter {

    @Override
    public void requestIntegralRecordList(ReqList request) {
        // Nothing here cancels an earlier request, so two quick calls can both deliver a list to
        // the view, in the order their replies arrive.
        mRxManage.add(mModel.getIntegralRecordList(request)
                .subscribe(new RxSubscriber<List<IntegralRecordInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<IntegralRecordInfo> data) {
                        mView.returnIntegralRecordList(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
