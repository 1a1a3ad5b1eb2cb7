/*
 * Defines the record entry screen. The Presenter loads types, saves a record or deletes one, each
 * through a Model Observable whose value reaches the View's matching return method.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;

import java.util.List;

import rx.Observable;

/**
 * 记账本流水记录 contract
 */

public interface BookMarkerNoteContract {

    interface Model extends BaseModel {
        Observable<List<SortBean>> getTypeList(ReqTypeList requestBean);
        /**
         * Add and edit share this one call, and it yields only a String message, not the saved
         * record.
         */
        Observable<String> addOrEditRecord(ReqAddOrEditRecord requestBean);
        Observable<String> deleteRecord(ReqDeleteRecord requestBean);
    }

    interface View extends BaseView {
        void returnTypeList(List<SortBean> typeList);
        /**
         * After a save or delete the View gets just a String, with no refreshed type or record
         * list.
         */
        void returnAddOrEditRecord(String msg);
        void returnDeleteRecord(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestTypeList(ReqTypeList requestBean);
        public abstract void requestAddOrEditRecord(ReqAddOrEditRecord requestBean);
        public abstract void requestDeleteRecord(ReqDeleteRecord requestBean);
    }
}
