/*
 * Declares the MVP contract for buying a column. The Presenter issues a ReqPurcharseColumn
 * purchase and a ReqByTimestamp lookup of the user's Lxb balance. The Model returns an Observable
 * of String for the purchase and of Double for the balance. The View gets these results through
 * returnPayData and returnUserLxbData.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseColumn;

import rx.Observable;

public interface BuyColumnContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestPurchaseColumn(ReqPurcharseColumn reqPurcharseColumn);

        public abstract void requestUserLxb(ReqByTimestamp reqByTimestamp);
    }

    interface View extends BaseView {

        void returnPayData(String data);

        void returnUserLxbData(double loam);
    }

    interface Model extends BaseModel {

        Observable<String> purchaseColumn(ReqPurcharseColumn reqPurcharseColumn);

        Observable<Double> getUserLxb(ReqByTimestamp reqByTimestamp);

    }
}
