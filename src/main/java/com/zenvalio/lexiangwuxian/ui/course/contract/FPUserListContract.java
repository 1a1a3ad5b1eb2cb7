/*
 * Contract for loading a list of FPInfo records. The presenter's requestFPInfoList takes a
 * ReqList, the model's getUserList returns the list as an rx Observable, and the view receives it
 * in returnFPInfoList.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;

import java.util.List;

import rx.Observable;

public interface FPUserListContract {
    interface Model extends BaseModel {
        Observable<List<FPInfo>> getUserList(ReqList reqList);
    }

    interface View extends BaseView {
        void returnFPInfoList(List<FPInfo> fpInfoList);
    }

    abstract class Presenter extends BasePresenter<FPUserListContract.View,FPUserListContract.Model>{
        public abstract void requestFPInfoList(ReqList reqList);
    }
}
