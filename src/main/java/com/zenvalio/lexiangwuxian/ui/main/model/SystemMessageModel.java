/*
 * Fetches system messages from the LEXIANG_WUXIAN host. The RespSystemMessageList envelope is
 * mapped to its getData() list, and the RxSchedulers transformer is composed last.
 */
package com.zenvalio.lexiangwuxian.ui.main.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.db.Message;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespSystemMessageList;
import com.zenvalio.lexiangwuxian.ui.main.contract.SystemMessageContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SystemMessageModel implements SystemMessageContract.Model {

    @Override
    public Observable<List<Message>> getMessages(ReqList request) {
        // Elements are the Message type from the db bean package, so each item already has the
        // shape used for storage; no conversion happens here.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getMessageList(request)
                .map(new Func1<RespSystemMessageList, List<Message>>() {
                    @Override
                    public List<Message> call(RespSystemMessageList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<Message>>io_main());
    }
}
