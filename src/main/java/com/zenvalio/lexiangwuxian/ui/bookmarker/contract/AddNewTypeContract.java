/*
 * Ties the add or edit type screen together. The Presenter takes each request, the Model turns it
 * into an Observable, and the View receives each result through its matching return method. Type
 * lists, icon lists and the save call all come back as lists.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.TypeIconBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;

import java.util.List;

import rx.Observable;

/**
 * 添加（编辑）新类型 contract 接口类
 */

public interface AddNewTypeContract {

    interface Model extends BaseModel {

        Observable<List<SortBean>> getTypeList(ReqTypeList requestBean);

        /**
         * Icons are requested with the same ReqTypeList body that is used for types.
         */
        Observable<List<TypeIconBean>> getTypeIconList(ReqTypeList requestBean);

        /**
         * Saving answers with a type list, not a status code.
         */
        Observable<List<SortBean>> addOrEditType(ReqAddOrEditType requestBean);
    }

    interface View extends BaseView {
        void returnTypeList(List<SortBean> typeList);

        void returnTypeIconList(List<TypeIconBean> typeIconBeans);

        void returnAddOrEditTypeData(List<SortBean> typeList);
    }

    abstract class Presenter extends BasePresenter<AddNewTypeContract.View, Model> {

        public abstract void requestTypeList(ReqTypeList requestBean);

        public abstract void requestTypeIconList(ReqTypeList requestBean);

        public abstract void requestAddOrEditType(ReqAddOrEditType requestBean);
    }
}
