/*
 * Loads the FP tab list for FPContract with one getAfpColumnList call. The RespFPColumnList is
 * unwrapped with getData() and delivered through RxSchedulers.io_main. Nothing is sent until the
 * returned observable is subscribed.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPTab;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPColumnList;
import com.zenvalio.lexiangwuxian.ui.course.contract.FPContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FPModel implements FPContract.Model {
    @Override
    public Observable<List<FPTab>> getFPTabs(ReqList req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getAfpColumnList(req)
                .map(new Func1<RespFPColumnList, List<FPTab>>() {
                    @Override
                    public List<FPTab> call(RespFPColumnList respFPColumnList) {
                        return respFPColumnList.getData();
                    }
                })
                .compose(RxSchedulers.<List<FPTab>>io_main());
    }
}
