/*
 * Loads the member screen's data: referral counts, integral rank and the user data record, each
 * forwarded to its own view callback. All requests register their Subscription with mRxManage.
 * Only requestUserData handles errors: an expired-session reply logs the user out and restarts at
 * the login screen.
 */
package com.zenvalio.lexiangwuxian.ui.main.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.common.baseapp.BaseApplication;
import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.receiver.JPushManager;
import com.zenvalio.lexiangwuxian.ui.login.activity.LoginActivity1;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.main.contract.MemberContract;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUserCount;

public class MemberPresenter extends MemberContract.Presenter {


    @Override
    public void reqRefUserCount(ReqRefUserCount request) {
        // The count is delivered through returnRefUserCount; errors are dropped.
        mRxManage.add(mModel.getRefUserCount(request)
                        .subscribe(new RxSubscriber<Integer>(mContext, false) {
                            @Override
                            protected void _onNext(Integer integer) {
                                mView.returnRefUserCount(integer);
                            }

                            @Override
                            protected void _onError(String e) {

                            }
                        })
        );
    }

    @Override
    public void reqVipRefUserCount(ReqRefUserCount request) {
        // The result reaches the view through returnVipRefUserCount rather than
        // returnRefUserCount, so each count lands in its own place on the screen.
        mRxManage.add(mModel.getRefUserCount(request)
                        .subscribe(new RxSubscriber<Integer>(mContext, false) {
                            @Override
                            protected void _onNext(Integer integer) {
                                mView.returnVipRefUserCount(integer);
                            }

                            @Override
                            protected void _onError(String e) {

                            }
                        })
        );
    }

    @Override
    public void requestMyIntegralRank(ReqByTimestamp request) {
        // The Integer rank goes straight to the view; a failed call produces no callback.
        mRxManage.add(mModel.getMyIntegralRank(request)
                .subscribe(new RxSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer integer) {
                        mView.returnMyIntegralRank(integer);
                    }

                    @Override
                    protected void _onError(String e) {

                    }
                })
        );
    }

    @Override
    public void requestUserData(ReqByTimestamp request) {
        // This is the one request whose failure changes app state, so it doubles as the session
        // check for this screen.
        mRxManage.add(mModel.getUserData(request)
                .subscribe(new RxSubscriber<RespUserData>(mContext, false) {
                    @Override
                    protected void _onNext(RespUserData data) {
                        mView.returnUserData(data);
                    }

                    @Override
                    protected void _onError(String e) {
                        // "999": session no longer valid, log out and return to login
                        if ("999".equals(e)) {
                            // Push is stopped on the application context, so it still works after
                            // the activities below are finished.
                            JPushManager jPushManager = new JPushManager(BaseApplication.getAppContext());
                            jPushManager.stopJPush();
                            // Clearing the default SPUtils store drops every stored preference at
                            // once.
                            SPUtils.getInstance().clear();
                            // Written after clear(), since writing it first would erase the flag
                            // along with everything else.
                            SPUtils.getInstance().put(AppConstant.IS_FORCE_RETURN, true);
                            // All tracked activities are finished first, so the login screen opens
                            // with no earlier screens left behind it.
                            ActivityUtils.finishAllActivities();
                            LoginActivity1.startAction(BaseApplication.getAppContext());
                        }
                    }
                })
        );
    }
}
