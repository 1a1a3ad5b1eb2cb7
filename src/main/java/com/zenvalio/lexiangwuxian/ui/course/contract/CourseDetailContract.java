/*
 * Declares the MVP contract for a course's detail screen. Each of the Presenter's five requests
 * takes the same request type as one Model method that returns an rx Observable. Those methods
 * yield the course detail as RespCourseDetail and a CourseSummary list for ReqSpeculateCourses.
 * The watch-count update, the collect-state update and the collect-state query all come back as
 * String. The View has one return callback per request, typed to match.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseDetail;

import java.util.List;

import rx.Observable;

/**
 * Description：课程详情
 */
public interface CourseDetailContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestCourseDetail(ReqCourseDetail reqCourseDetail);

        /**
         * Takes a ReqSpeculateCourses, which by default asks for 3 courses with belColumn set to
         * "all".
         */
        public abstract void requestCourseList(ReqSpeculateCourses reqSpeculateCourses);

        public abstract void requestUpdateWatch(ReqUpdateWatch reqUpdateWatch);

        public abstract void requestUpdateCourseCollectState(ReqUpdateCourseState reqUpdateCourseCollectState);

        /**
         * Unlike the column detail contract, this collect state arrives as a String rather than a
         * Boolean, so the View receives text instead of a flag.
         */
        public abstract void requestCourseCollectState(ReqCourseState reqCourseState);
    }

    interface View extends BaseView {

        void returnCourseDetail(RespCourseDetail respCourseDetail);

        void returnCourseList(List<CourseSummary> courseSummaryList);

        void returnUpdateWatchCountData(String data);

        void returnUpdateCollectStateData(String data);

        void returnCourseCollectState(String data);
    }

    interface Model extends BaseModel {

        Observable<RespCourseDetail> getCourseDetail(ReqCourseDetail reqCourseDetail);

        Observable<List<CourseSummary>> getCourseList(ReqSpeculateCourses reqSpeculateCourses);

        Observable<String> updateWatchCount(ReqUpdateWatch reqUpdateWatch);

        Observable<String> updateCourseCollectState(ReqUpdateCourseState reqUpdateCourseCollectState);

        Observable<String> getCourseCollectState(ReqCourseState reqCourseState);
    }
}
