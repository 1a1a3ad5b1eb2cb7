/*
 * Defines the view, model and presenter roles for the collected courses and columns lists. The
 * presenter takes a ReqList request and fetches through the model's Observable, then hands the
 * resulting list to the matching return method on the view. Courses and columns are requested and
 * returned by separate calls.
 */
package com.zenvalio.lexiangwuxian.ui.main.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;

import java.util.List;

import rx.Observable;

public interface CollectContract {

    interface View extends BaseView {


        void returnCollectCourses(List<CourseSummary> courses);

        void returnCollectColumns(List<ColumnSummary> columns);
    }

    interface Model extends BaseModel {

        Observable<List<CourseSummary>> getCollectCourses(ReqList request);

        Observable<List<ColumnSummary>> getCollectColumns(ReqList request);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestCourses(ReqList request);

        public abstract void requestColumns(ReqList request);

    }
}
