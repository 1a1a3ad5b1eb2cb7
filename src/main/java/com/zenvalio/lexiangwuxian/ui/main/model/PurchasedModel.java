/*
 * Fetches the columns and courses the user has purchased from the LEXIANG_WUXIAN host, each
 * returned as a plain list. Both methods call one Api endpoint, map the response envelope to
 * getData(), and compose the RxSchedulers transformer. They share no state, and nothing is
 * requested until a subscriber attaches.
 */
package com.zenvalio.lexiangwuxian.ui.main.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.main.contract.PurchaseContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PurchasedModel implements PurchaseContract.Model {

    @Override
    public Observable<List<ColumnSummary>> getPurchasedColumns(ReqList request) {
        // The map step runs inside the chain, so an exception from reading a null response reaches
        // onError instead of the caller.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getPurchasedColumnList(request)
                .map(new Func1<RespColumnList, List<ColumnSummary>>() {
                    @Override
                    public List<ColumnSummary> call(RespColumnList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<ColumnSummary>>io_main());
    }

    @Override
    public Observable<List<CourseSummary>> getPurchasedCourses(ReqList request) {
        // Mirrors getPurchasedColumns but unwraps a RespCourseList, so the element type is
        // CourseSummary.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getPurchasedCourseList(request)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }
}
