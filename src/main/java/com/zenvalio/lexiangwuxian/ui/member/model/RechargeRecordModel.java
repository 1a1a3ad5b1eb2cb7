/*
 * Fetches the recharge records for a ReqRechargeRecord from the LEXIANG_WUXIAN host and emits only
 * the list held in the response's data field.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.member.bean.RechargeRecordInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRechargeRecord;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespRechargeRecord;
import com.zenvalio.lexiangwuxian.ui.member.contract.RechargeRecordContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 充值记录model. The records are the envelope's data.
 */
public class RechargeRecordModel implements RechargeRecordContract.Model {

    @Override
    public Observable<List<RechargeRecordInfo>> getRechargeRecord(ReqRechargeRecord request) {
        // No handleResult is composed here, so the envelope's status is not checked on this path;
        // the map step only reads the list out.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getRechargeRecord(request)
                .map(new Func1<RespRechargeRecord, List<RechargeRecordInfo>>() {
                    @Override
                    public List<RechargeRecordInfo> call(RespRechargeRecord resp) {
                        // In RxJava 1 a null data field is emitted as null by map, so it reaches
                        // the subscriber as a null list.
                        return resp.data;
                    }
                })
                .compose(RxSchedulers.<List<RechargeRecordInfo>>io_main());
    }
}
