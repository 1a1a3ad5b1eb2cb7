/*
 * Requests the referred-user list for a ReqRefUsers and hands it to returnRefUserList; errors go
 * to showErrorTip.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.contract.RefUserListContract;

import java.util.List;

/**
 * 推荐用户列表presenter. The list goes to the view as received.
 */
public class RefUserPresenter extends RefUserListContract.Presenter {

    @Override
    public void requestRefUsers(ReqRefUsers request) {
        // The subscription joins mRxManage with no cancellation of an earlier one, so repeated
        // calls can each deliver a list to the view in arrival order.
        mRxManage.add(mModel.getRefUsers(request)
                .subscribe(new RxSubscriber<List<RefUserInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<RefUserInfo> data) {
                        mView.returnRefUserList(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
