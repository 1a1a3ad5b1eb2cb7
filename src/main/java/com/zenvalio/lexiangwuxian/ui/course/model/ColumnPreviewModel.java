/*
 * Feeds a column preview with the column detail and the course list of that column. Both calls use
 * the same endpoints and transformers as the matching methods in ColumnDetailModel, but the
 * collect-state calls are not included. The two calls are independent and no state is kept.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnPreviewContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ColumnPreviewModel implements ColumnPreviewContract.Model {

    /**
     * handleResult yields the RespColumnDetail itself before io_main is applied.
     */
    @Override
    public Observable<RespColumnDetail> getColumnDetail(ReqColumnDetail req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getColumnDetail(req)
                .compose(RxHelper.<RespColumnDetail>handleResult())
                .compose(RxSchedulers.<RespColumnDetail>io_main());
    }

    @Override
    public Observable<List<CourseSummary>> getCoursesByColumnId(ReqCourseByType req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseListByColumnId(req)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList respCourseList) {
                        // A null or empty list from getData passes through unchanged, because no
                        // handleResult step or check runs on this path.
                        return respCourseList.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }

}
