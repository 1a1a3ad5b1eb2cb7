/*
 * Supplies a course-type screen with two independent lists from the LEXIANG_WUXIAN host: columns
 * from getColumnListInZone and video courses from getCourseListVideo. Each is taken from its
 * reply's getData and composed with io_main, without handleResult. No state is shared, so the two
 * can be requested in either order or together.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseTypeContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseTypeModel implements CourseTypeContract.Model {
    /**
     * Calls getColumnListInZone, not the getColumnList endpoint that ColumnListModel uses,
     * although both take a ReqColumn and emit List<ColumnSummary>.
     */
    @Override
    public Observable<List<ColumnSummary>> getColumns(ReqColumn req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getColumnListInZone(req)
                .map(new Func1<RespColumnList, List<ColumnSummary>>() {
                    @Override
                    public List<ColumnSummary> call(RespColumnList respColumnList) {
                        return respColumnList.getData();
                    }
                })
                .compose(RxSchedulers.<List<ColumnSummary>>io_main());
    }

    /**
     * Same endpoint and mapping as CourseListModel.getFreeVedioCourses; what the list holds
     * depends only on the fields set in the ReqCourseByType.
     */
    @Override
    public Observable<List<CourseSummary>> getCourseList(ReqCourseByType req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseListVideo(req)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList respCourseList) {
                        return respCourseList.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }
}
