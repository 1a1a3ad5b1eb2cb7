/*
 * Declares the MVP contract for the free-preview column screen. It has the same detail and
 * course-list requests as the column detail contract but no collect-state calls. The Presenter
 * takes ReqColumnDetail and ReqCourseByType. The Model returns Observables of RespColumnDetail and
 * of a CourseSummary list for those requests. The View receives each result through
 * returnColumnDetail and returnCourseList.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;

import java.util.List;

import rx.Observable;

/**
 * Description：免费试听专栏详情
 */
public interface ColumnPreviewContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestColumnDetail(ReqColumnDetail reqColumnDetail);

        public abstract void requestCoursesByColumnId(ReqCourseByType reqCourseByType);
    }

    interface View extends BaseView {

        void returnColumnDetail(RespColumnDetail respColumnDetail);

        void returnCourseList(List<CourseSummary> courseSummaryList);
    }

    interface Model extends BaseModel {

        Observable<RespColumnDetail> getColumnDetail(ReqColumnDetail reqColumnDetail);

        Observable<List<CourseSummary>> getCoursesByColumnId(ReqCourseByType reqCourseByType);
    }
}
