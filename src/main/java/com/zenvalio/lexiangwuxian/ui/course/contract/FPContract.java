/*
 * Contract for loading FPTab lists. The presenter's getFPTabs takes a ReqList, the model's
 * getFPTabs returns the tabs as an rx Observable, and the view receives the list through
 * returnFPTabs.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPTab;

import java.util.List;

import rx.Observable;

public interface FPContract {

    interface Model extends BaseModel {
        Observable<List<FPTab>> getFPTabs(ReqList reqList);
    }

    interface View extends BaseView {
        void returnFPTabs(List<FPTab> fpTabs);
    }

    abstract class Presenter extends BasePresenter<FPContract.View,FPContract.Model>{
       public abstract void getFPTabs(ReqList reqList);
    }
}
