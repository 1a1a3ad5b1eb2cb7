/*
 * Supplies the course home screen with four data sets from the LEXIANG_WUXIAN host: ad images,
 * free video courses, index columns and the courses from the speculateVedioCourses endpoint. Every
 * method follows the same three steps: call one Api endpoint, map the response envelope to its
 * getData() list, then compose the RxSchedulers transformer. The methods share no state, so they
 * can be called in any order, and each returns a cold Observable that does nothing until it is
 * subscribed.
 */
package com.zenvalio.lexiangwuxian.ui.main.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.AdImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespImageList;
import com.zenvalio.lexiangwuxian.ui.main.contract.CourseMainContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseMainModel implements CourseMainContract.Model {


    @Override
    public Observable<List<AdImage>> getAdImages(ReqByTimestamp request) {
        // The getData() list is passed on untouched. If it is null, the subscriber's onNext
        // receives null, because RxJava 1 allows null items.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .indexImage(request)
                .map(new Func1<RespImageList, List<AdImage>>() {
                    @Override
                    public List<AdImage> call(RespImageList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<AdImage>>io_main());
    }

    @Override
    public Observable<List<CourseSummary>> getFreeVedioCourses(ReqByTimestamp request) {
        // Takes the same ReqByTimestamp type as getAdImages, and its response is the
        // RespCourseList envelope that getSpeculateVedioCourses also unwraps.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .freeVedioCourses(request)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }

    @Override
    public Observable<List<ColumnSummary>> getColumns(ReqColumn request) {

        // Uses a ReqColumn rather than a timestamp request. Its reply is the same RespColumnList
        // envelope used by the collected and purchased column lists.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getIndexColumnList(request)
                .map(new Func1<RespColumnList, List<ColumnSummary>>() {
                    @Override
                    public List<ColumnSummary> call(RespColumnList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<ColumnSummary>>io_main());
    }

    @Override
    public Observable<List<CourseSummary>> getSpeculateVedioCourses(ReqSpeculateCourses request) {
        // The request type is specific to this endpoint, but the result is the same
        // List<CourseSummary> that getFreeVedioCourses produces.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .speculateVedioCourses(request)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList resp) {
                        return resp.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }
}
