/*
 * Backs a course detail screen: it loads the course detail, a list of related courses, reads and
 * updates the collect state, and updates the watch count, all on the LEXIANG_WUXIAN host. Only
 * getCourseDetail uses RxHelper.handleResult. The list call takes getData, and the three state
 * calls emit the NullData code as a String. Unlike ColumnDetailModel, the collect state here is
 * read as a code string rather than a Boolean, so callers must interpret the code. No state is
 * kept, and the calls are independent.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseDetailContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseDetailModel implements CourseDetailContract.Model {

    /**
     * handleResult is applied before io_main and yields the RespCourseDetail itself.
     */
    @Override
    public Observable<RespCourseDetail> getCourseDetail(ReqCourseDetail req) {

        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseDetail(req)
                .compose(RxHelper.<RespCourseDetail>handleResult())
                .compose(RxSchedulers.<RespCourseDetail>io_main());
    }

    /**
     * Despite the method name, the list comes from speculateVedioCourses, not from a course-list
     * endpoint; the data list passes through as is, even when null or empty.
     */
    @Override
    public Observable<List<CourseSummary>> getCourseList(ReqSpeculateCourses reqSpeculateCourses) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .speculateVedioCourses(reqSpeculateCourses)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList respCourseList) {
                        return respCourseList.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }

    /**
     * Reads the collect state as a reply code, not a Boolean, so the caller must map codes to
     * states.
     */
    @Override
    public Observable<String> getCourseCollectState(ReqCourseState req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseCollectState(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        // A code of 200 is emitted as "200"; a code that signals a failure is
                        // still delivered through onNext.
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    /**
     * Reports only the reply code after the update; read the state again with
     * getCourseCollectState to see the result.
     */
    @Override
    public Observable<String> updateCourseCollectState(ReqUpdateCourseState req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updateCourseCollectState(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    /**
     * Uses the same endpoint and code-to-string mapping as ArticleDetailModel.updateWatchCount;
     * the string is the reply code, not a count.
     */
    @Override
    public Observable<String> updateWatchCount(ReqUpdateWatch req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updateWatchCount(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
