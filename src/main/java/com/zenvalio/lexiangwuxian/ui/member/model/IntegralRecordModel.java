/*
 * Fetches the user's points records for the given ReqList and passes on only the data field of the
 * reply.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.member.bean.IntegralRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespIntegralRecord;
import com.zenvalio.lexiangwuxian.ui.member.contract.IntegralRecordContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 积分记录model. The records are the envelope's data.
 */
public class IntegralRecordModel implements IntegralRecordContract.Model {

    @Override
    public Observable<List<IntegralRecordInfo>> getIntegralRecordList(ReqList request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getMyIntegralRecord(request)
                .map(new Func1<RespIntegralRecord, List<IntegralRecordInfo>>() {
                    @Override
                    public List<IntegralRecordInfo> call(RespIntegralRecord resp) {
                        // Only data is kept: the code and message are dropped, and null data is
                        // emitted as null rather than as an empty list.
                        return resp.data;
                    }
                })
                .compose(RxSchedulers.<List<IntegralRecordInfo>>io_main());
    }
}
