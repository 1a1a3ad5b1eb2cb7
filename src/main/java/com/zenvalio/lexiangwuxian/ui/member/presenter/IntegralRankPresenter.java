/*
 * Loads two things for the ranking screen: the rank list for a ReqList and a Double from
 * getMyIntegralScore. The two requests are independent and may finish in either order, which is
 * why each result has its own view callback.
 */
package com.zenvalio.lexiangwuxian.ui.member.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.bean.RankInfo;
import com.zenvalio.lexiangwuxian.ui.member.contract.IntegralRankContract;

import java.util.List;

/**
 * 积分排行presenter. The list and the score go to the view as received.
 */
public class IntegralRankPresenter extends IntegralRankContract.Presenter {

    @Override
    public void requestIntegralRankList(ReqList request) {
        // Each subscription goes to mRxManage; errors from both requests reach the same
        // showErrorTip callback, with no sign here of which request failed.
        mRxManage.add(mModel.getIntegralRankList(request)
                .subscribe(new RxSubscriber<List<RankInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<RankInfo> data) {
                        mView.returnIntegralRankList(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }

    @Override
    public void requestMyIntegralScore(ReqByTimestamp request) {
        mRxManage.add(mModel.getMyIntegralScore(request)
                .subscribe(new RxSubscriber<Double>(mContext, false) {
                    @Override
                    protected void _onNext(Double data) {
                        mView.returnMyIntegralScore(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        mView.showErrorTip(e);
                    }
                })
        );
    }
}
