/*
 * Loads a list of video courses: a ReqCourseByType goes to getCourseListVideo on the
 * LEXIANG_WUXIAN host, the RespCourseList reply is reduced to its data list, and io_main is
 * composed last. The model keeps no state.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseListContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseListModel implements CourseListContract.Model {

    @Override
    public Observable<List<CourseSummary>> getFreeVedioCourses(ReqCourseByType req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseListVideo(req)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList respCourseList) {
                        // The map checks nothing, so a null or empty list from getData reaches the
                        // caller unchanged.
                        return respCourseList.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }

}
