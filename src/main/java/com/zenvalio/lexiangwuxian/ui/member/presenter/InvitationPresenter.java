/*
 * Backs the invite screen with three independent requests: the PromotationUrl string, a
 * SystemTextInfo and the list of referred users. Each result is forwarded unchanged to its own
 * view callback, and all three share showErrorTip for failures. Nothing orders the calls, so the
 * view may receive them in any order and must not assume the URL arrives before the text.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.contract.InvitationContract;

import java.util.List;

/**
 * 邀请好友presenter. The link, the share text and the referred users go to the view as received.
 */
public class InvitationPresenter extends InvitationContract.Presenter {

    @Override
    public void requestPromotationUrl(ReqByTimestamp request) {
        // The String from getPromotationUrl is not checked here before it is passed to
        // returnPromotationUrl.
        mRxManage.add(mModel.getPromotationUrl(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String data) {
                        mView.returnPromotationUrl(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void requestSystemText(ReqSystemText request) {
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

    @Override
    public void requestRefUsers(ReqRefUsers request) {
        // Referred users arrive as a List and are handed on without copying or filtering.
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
