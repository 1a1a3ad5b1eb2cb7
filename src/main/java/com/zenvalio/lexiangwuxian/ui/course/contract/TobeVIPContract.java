/*
 * Contract for creating a VIP order in one of two forms from the same ReqLXBOrder.
 * createVIPWXOrder yields a WXOrderInfo object and createVIPZFBOrder yields a String, and each has
 * its own view callback. The presenter's two methods carry the model's names.
 */
package com.zenvalio.lexiangwuxian.ui.course.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;

import rx.Observable;

public interface TobeVIPContract {
    interface Model extends BaseModel {
        Observable<WXOrderInfo> createVIPWXOrder(ReqLXBOrder req);
        Observable<String> createVIPZFBOrder(ReqLXBOrder req);
    }

    interface View extends BaseView {
        void returnWXOrderData(WXOrderInfo info);
        void returnZFBOrderData(String string);
    }

    abstract class Presenter extends BasePresenter<TobeVIPContract.View,TobeVIPContract.Model>{
        public abstract void createVIPWXOrder(ReqLXBOrder req);
        public abstract void createVIPZFBOrder(ReqLXBOrder req);
    }
}
