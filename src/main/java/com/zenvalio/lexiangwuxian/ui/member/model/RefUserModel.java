/*
 * Loads the users listed for a ReqRefUsers request from the LEXIANG_WUXIAN host and emits just the
 * list taken from the response wrapper.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RefUserData;
import com.zenvalio.lexiangwuxian.ui.member.contract.RefUserListContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 推荐用户列表model. The users are the envelope's data.
 */
public class RefUserModel implements RefUserListContract.Model {

    @Override
    public Observable<List<RefUserInfo>> getRefUsers(ReqRefUsers request) {
        // Unlike the handleResult chains in the other models, this one maps the wrapper directly,
        // so its status is not inspected here.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getRefUserList(request)
                .map(new Func1<RefUserData, List<RefUserInfo>>() {
                    @Override
                    public List<RefUserInfo> call(RefUserData resp) {
                        // Whatever getData returns is emitted as is to the subscriber, with no
                        // copying or filtering.
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<RefUserInfo>>io_main());
    }
}
