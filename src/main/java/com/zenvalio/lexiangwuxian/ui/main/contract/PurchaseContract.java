/*
 * Defines the MVP roles for purchased courses and columns, in the same shape as the
 * collected-items contract. Each ReqList request goes from the presenter to the model, and the
 * list its Observable emits goes to the view's matching return method.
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

public interface PurchaseContract {


    interface View extends BaseView {

        void returnPurchasedCourses(List<CourseSummary> courses);

        void returnPurchasedColumns(List<ColumnSummary> columns);
    }

    interface Model extends BaseModel {

        /**
         * Takes the same ReqList request type as the columns query.
         */
        Observable<List<CourseSummary>> getPurchasedCourses(ReqList request);

        Observable<List<ColumnSummary>> getPurchasedColumns(ReqList request);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestCourses(ReqList request);

        public abstract void requestColumns(ReqList request);

    }
}
