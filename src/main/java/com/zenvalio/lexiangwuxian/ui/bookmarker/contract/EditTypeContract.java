/*
 * Defines the type editing screen. The Presenter lists types and deletes one by id, the Model
 * returns Observables, and the View gets each result through returnTypeList or returnDeleteType.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;

import java.util.List;

import rx.Observable;

/**
 * 编辑类型(流水的分类) contract接口类
 */

public interface EditTypeContract {

    interface Model extends BaseModel {
        Observable<List<SortBean>> getTypeList(ReqTypeList requestBean);
        /**
         * Deletion yields a String rather than a fresh list, so the returned value carries no
         * updated types.
         */
        Observable<String> deleteType(ReqDeleteType requestBean);
    }

    interface View extends BaseView {
        void returnTypeList(List<SortBean> typeList);
        void returnDeleteType(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestTypeList(ReqTypeList requestBean);
        public abstract void requestDeleteType(ReqDeleteType requestBean);
    }
}
