/*
 * Submits a pay-password change through the model's updatePassword and forwards the code text to
 * returnUpdatePayPassData.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqUpdatePayPass;
import com.zenvalio.lexiangwuxian.ui.member.contract.UpdatePayPassContract;

/**
 * 修改支付密码presenter. The reply code goes to the view, which compares it.
 */
public class UpdatePayPassPresenter extends UpdatePayPassContract.Presenter {

    @Override
    public void updatePayPass(ReqUpdatePayPass request) {
        // The presenter method is updatePayPass but the model method is updatePassword; a refused
        // change comes through _onNext as a code, and only chain errors reach showErrorTip.
        mRxManage.add(mModel.updatePassword(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnUpdatePayPassData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
