/*
 * Requests recharge records for a ReqRechargeRecord and passes the model's list to
 * returnRechargeRecordList, or the error text to showErrorTip.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.member.bean.RechargeRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRechargeRecord;
import com.zenvalio.lexiangwuxian.ui.member.contract.RechargeRecordContract;

import java.util.List;

/**
 * 充值记录presenter. The list goes to the view as received.
 */
public class RechargeRecordPresenter extends RechargeRecordContract.Presenter {

    @Override
    public void requestRechargeRecordList(ReqRechargeRecord request) {
        // The model reads the list straight from the response without handleResult, so the view
        // receives exactly what the model emits.
        mRxManage.add(mModel.getRechargeRecord(request)
                .subscribe(new RxSubscriber<List<RechargeRecordInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<RechargeRecordInfo> data) {
                        mView.returnRechargeRecordList(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
