/*
 * Fetches the user's collected columns and collected courses from the LEXIANG_WUXIAN host and
 * returns each as a bare list. Both methods build the same cold Observable chain: the Api call
 * yields a response envelope, a map step pulls out getData(), and the shared RxSchedulers
 * transformer is composed last. Nothing is sent until a presenter subscribes.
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
import com.zenvalio.lexiangwuxian.ui.main.contract.CollectContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CollectModel implements CollectContract.Model {


    @Override
    public Observable<List<ColumnSummary>> getCollectColumns(ReqList request) {
        // An exception thrown inside map, such as a null response reaching resp.getData(), goes to
        // the subscriber's error path instead of escaping the chain.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getColumnCollectList(request)
                .map(new Func1<RespColumnList, List<ColumnSummary>>() {
                    @Override
                    public List<ColumnSummary> call(RespColumnList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<ColumnSummary>>io_main());
    }

    @Override
    public Observable<List<CourseSummary>> getCollectCourses(ReqList request) {
        // Same shape as getCollectColumns; only the endpoint and the list's element type differ.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseCollectList(request)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }
}
