/*
 * Loads the FPInfo list behind getMyAttendFPUserList: a ReqList goes to the LEXIANG_WUXIAN host,
 * the RespFPInfoList reply is reduced to its data list, and io_main is composed last. The model
 * keeps no state.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPInfoList;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPUserListContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AttendFPUserListModel implements FPUserListContract.Model {

    @Override
    public Observable<List<FPInfo>> getUserList(ReqList reqList) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getMyAttendFPUserList(reqList)
                .map(new Func1<RespFPInfoList, List<FPInfo>>() {
                    @Override
                    public List<FPInfo> call(RespFPInfoList respFPInfoList) {
                        // Whatever getData returns, including null or an empty list, is emitted
                        // unchanged.
                        return respFPInfoList.getData();
                    }
                })
                .compose(RxSchedulers.<List<FPInfo>>io_main());
    }

}
