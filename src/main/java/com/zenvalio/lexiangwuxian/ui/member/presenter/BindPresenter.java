/*
 * Drives the third-party binding screen with three independent requests, unbind, list and bind,
 * each subscribing to the model's Observable and forwarding the result to a matching view
 * callback. Every subscription is handed to mRxManage and every failure message goes to
 * showErrorTip. No state is kept between the calls, so the view chooses when to reload the list
 * after a bind or unbind.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpUnBind;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.BindContract;

import java.util.List;

/**
 * 第三方绑定presenter. Each reply goes to the view as received; the view reads the codes.
 */
public class BindPresenter extends BindContract.Presenter {

    @Override
    public void requestTPUnbind(ReqTpUnBind request) {
        // The Subscription returned by subscribe is registered with mRxManage, the manager
        // inherited from the base presenter, instead of being kept in a field here.
        mRxManage.add(mModel.tpUnbind(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String s) {
                        mView.returnTPUnbindData(s);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void reqTPList(ReqByTimestamp request) {
        mRxManage.add(mModel.tpList(request)
                .subscribe(new RxSubscriber<List<ThirdPartyInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ThirdPartyInfo> list) {
                        mView.returnTPList(list);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void requestTpBind(ReqThirdBind request) {
        mRxManage.add(mModel.tpBind(request)
                .subscribe(new RxSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String s) {
                        mView.returnTPBindData(s);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
