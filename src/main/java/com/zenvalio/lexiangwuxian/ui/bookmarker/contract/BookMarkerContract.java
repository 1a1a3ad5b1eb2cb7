/*
 * Defines the record list screen. The Presenter's request passes a ReqIORecord to the Model, and
 * the Model's Observable of records ends in the View's returnIORecordList.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqIORecord;

import java.util.List;

import rx.Observable;

/**
 * 记账本 contract
 */

public interface BookMarkerContract {

    interface Model extends BaseModel {
        /**
         * One call yields the whole filtered list, since ReqIORecord has no page or limit fields.
         */
        Observable<List<RecordBean>> getIORecordList(ReqIORecord requestBean);
    }

    interface View extends BaseView {
        void returnIORecordList(List<RecordBean> lists);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestIORecordList(ReqIORecord requestBean);
    }
}
