/*
 * Loads the column list: a ReqColumn goes to getColumnList on the LEXIANG_WUXIAN host, the
 * RespColumnList reply is reduced to its data list, and io_main is composed last. The model keeps
 * no state.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnList;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnListContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ColumnListModel implements ColumnListContract.Model {
    @Override
    public Observable<List<ColumnSummary>> getColumns(ReqColumn req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getColumnList(req)
                .map(new Func1<RespColumnList, List<ColumnSummary>>() {
                    @Override
                    public List<ColumnSummary> call(RespColumnList respColumnList) {
                        // The map checks nothing, so a null or empty list from getData reaches the
                        // caller as is.
                        return respColumnList.getData();
                    }
                })
                .compose(RxSchedulers.<List<ColumnSummary>>io_main());
    }
}
