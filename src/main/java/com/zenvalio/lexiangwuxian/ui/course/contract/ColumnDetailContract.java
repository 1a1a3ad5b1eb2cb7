/*
 * Declares the MVP contract for a column's detail screen. Each of the Presenter's four requests
 * takes the same request type as one Model method that returns an rx Observable. Those methods
 * yield the column detail as RespColumnDetail and its courses, chosen through ReqCourseByType, as
 * a CourseSummary list. They also yield a collect-state update as a String and the current collect
 * state as a Boolean. The View has one return callback per request, typed to match.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;

import java.util.List;

import rx.Observable;

/**
 * Description：专栏详情
 */
public interface ColumnDetailContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestColumnDetail(ReqColumnDetail reqColumnDetail);

        public abstract void requestCoursesByColumnId(ReqCourseByType reqCourseByType);

        /**
         * Sends a ReqUpdateColumnState whose actionType and _id have no defaults, so both stay
         * null unless set. The result reaches returnUpdateCollectStateData as a String.
         */
        public abstract void requestUpdateColumnCollectState(ReqUpdateColumnState reqUpdateColumnCollectState);

        public abstract void requestColumnCollectState(ReqColumnState reqColumnState);
    }

    interface View extends BaseView {

        void returnColumnDetail(RespColumnDetail respColumnDetail);

        void returnCourseList(List<CourseSummary> courseSummaryList);

        void returnUpdateCollectStateData(String data);

        void returnColumnCollectState(Boolean isCollected);
    }

    interface Model extends BaseModel {

        Observable<RespColumnDetail> getColumnDetail(ReqColumnDetail reqColumnDetail);

        Observable<List<CourseSummary>> getCoursesByColumnId(ReqCourseByType reqCourseByType);

        Observable<String> updateColumnCollectState(ReqUpdateColumnState reqUpdateColumnCollectState);

        Observable<Boolean> getColumnCollectState(ReqColumnState reqColumnState);
    }
}
