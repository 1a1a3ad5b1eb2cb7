/*
 * Groups the three requests behind the invite screen, all sent to the LEXIANG_WUXIAN host. The
 * promotion link and the system text are unwrapped by RxHelper.handleResult. The referred users
 * come from the data field of a RefUserData reply through getData, and that reply's code is
 * ignored. Each Observable ends with io_main and is returned for the caller to subscribe to.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RefUserData;
import com.zenvalio.lexiangwuxian.ui.member.contract.InvitationContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 邀请好友model: the promotion link, the share text and the referred users.
 */
public class InvitationModel implements InvitationContract.Model {

    @Override
    public Observable<String> getPromotationUrl(ReqByTimestamp request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getPromotionUrl(request)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<SystemTextInfo> getSystemText(ReqSystemText request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getSystemTextInfo(request)
                .compose(RxHelper.<SystemTextInfo>handleResult())
                .compose(RxSchedulers.<SystemTextInfo>io_main());
    }

    @Override
    public Observable<List<RefUserInfo>> getRefUsers(ReqRefUsers request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getRefUserList(request)
                .map(new Func1<RefUserData, List<RefUserInfo>>() {
                    @Override
                    public List<RefUserInfo> call(RefUserData resp) {
                        // getData returns the list field as it is, so a reply with no data yields
                        // null rather than an empty list.
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<RefUserInfo>>io_main());
    }
}
