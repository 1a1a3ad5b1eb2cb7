/*
 * Declares the MVP contract for the free video course list. The Presenter's
 * requestFreeVedioCourses and the Model's getFreeVedioCourses both take a ReqCourseByType, whose
 * defaults are page 1 and limit 100. The View receives the resulting CourseSummary list through
 * returnCourseList.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;

import java.util.List;

import rx.Observable;

/**
 * Description：免费试听课程列表
 */
public interface CourseListContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestFreeVedioCourses(ReqCourseByType reqCourseByType);
    }

    interface View extends BaseView {

        void returnCourseList(List<CourseSummary> courseSummaryList);
    }

    interface Model extends BaseModel {

        Observable<List<CourseSummary>> getFreeVedioCourses(ReqCourseByType params);

    }
}
