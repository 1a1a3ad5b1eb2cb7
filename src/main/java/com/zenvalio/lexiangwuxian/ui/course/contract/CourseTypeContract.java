/*
 * Declares the roles for a course-type screen: a view, a model and an abstract presenter. Each
 * presenter request matches one model query and one view callback by subject and type: course
 * lists use ReqCourseByType, and columns use ReqColumn.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;

import java.util.List;

import rx.Observable;

public interface CourseTypeContract {

    interface Model extends BaseModel {

        Observable<List<CourseSummary>> getCourseList(ReqCourseByType reqCourseByType);
        Observable<List<ColumnSummary>> getColumns(ReqColumn reqColumn);
    }

    interface View extends BaseView {
        void returnCourseList(List<CourseSummary> courseSummaryList);
        void returnColumns(List<ColumnSummary> columnSummaries);
    }

    /**
     * The presenter is typed on this contract's View and Model, so a subclass works with these two
     * interfaces and must add both request methods.
     */
    abstract class Presenter extends BasePresenter<CourseTypeContract.View,CourseTypeContract.Model>{
        public abstract void requestCourseList(ReqCourseByType req);
        public abstract void requestColumns(ReqColumn req);
    }
}
