/*
 * Loads the FP user list for FPUserListContract with one getAFPUserList call. The RespFPInfoList
 * is unwrapped with getData() and delivered through RxSchedulers.io_main. The request only goes
 * out once the returned observable is subscribed.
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

public class FPUserListModel implements FPUserListContract.Model {
    @Override
    public Observable<List<FPInfo>> getUserList(ReqList req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAFPUserList(req)
                .map(new Func1<RespFPInfoList, List<FPInfo>>() {
                    @Override
                    public List<FPInfo> call(RespFPInfoList respFPInfoList) {
                        return respFPInfoList.getData();
                    }
                })
                .compose(RxSchedulers.<List<FPInfo>>io_main());
    }
}
