/*
 * Declares the MVP contract for the column list. The Presenter's requestColumns and the Model's
 * getColumns both take a ReqColumn. The Model emits a list of ColumnSummary through an rx
 * Observable, and the View receives it in returnColumns.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;

import java.util.List;

import rx.Observable;

/**
 * Description：专栏列表
 */
public interface ColumnListContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestColumns(ReqColumn reqColumn);
    }

    interface View extends BaseView {

        void returnColumns(List<ColumnSummary> columnSummaryList);
    }

    interface Model extends BaseModel {

        Observable<List<ColumnSummary>> getColumns(ReqColumn reqColumn);
    }
}
