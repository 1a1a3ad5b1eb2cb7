/*
 * Submits a nickname change and passes the model's code text to returnModifyNickName; errors from
 * the chain go to showErrorTip.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyNickName;
import com.zenvalio.lexiangwuxian.ui.member.contract.ModifyNickNameContract;

/**
 * 修改昵称presenter. The reply code goes to the view as received.
 */
public class ModifyNickNamePresenter extends ModifyNickNameContract.Presenter {

    @Override
    public void modifyNickName(ReqModifyNickName request) {
        // Because the model maps every reply to its code, a refused change arrives in _onNext, not
        // _onError, and the view must compare the code.
        mRxManage.add(mModel.modifyNickName(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnModifyNickName(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
