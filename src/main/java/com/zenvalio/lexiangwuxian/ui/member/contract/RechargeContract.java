/*
 * Top-up contract for the user's coin balance and two kinds of order creation. The balance comes
 * back as a Double, read with a ReqByTimestamp. Both order calls take the same ReqLXBOrder (a
 * title and a double totalAmount) but differ in result: one emits a structured WXOrderInfo, the
 * other a plain String.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;

import rx.Observable;

/**
 * 充值Contract
 */
public interface RechargeContract {
    /**
     * The balance arrives as a primitive double; a null Double from the Model would throw on
     * unboxing.
     */
    interface View extends BaseView {
        /**
         * 返回用户乐享币
         */
        void returnUserLxbData(double data);

        /**
         * 返回微信订单数据
         */
        void returnWXOrderData(WXOrderInfo data);

        /**
         * 返回支付宝订单数据
         */
        void returnZFBOrderData(String data);
    }

    /**
     * createLxbWXOrder and createLxbZFBOrder accept identical requests, so the order type is
     * chosen only by which method is called.
     */
    interface Model extends BaseModel {
        /**
         * 获取用户乐享币
         */
        Observable<Double> getUserLxb(ReqByTimestamp request);

        /**
         * 获取微信订单信息
         */
        Observable<WXOrderInfo> createLxbWXOrder(ReqLXBOrder request);

        /**
         * 获取支付宝订单信息
         */
        Observable<String> createLxbZFBOrder(ReqLXBOrder request);
    }

    /**
     * The order methods share their Model counterparts' names, while the balance request is named
     * requestUserLxb.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取用户乐享币
         */
        public abstract void requestUserLxb(ReqByTimestamp request);

        /**
         * 获取微信订单信息
         */
        public abstract void createLxbWXOrder(ReqLXBOrder request);

        /**
         * 获取支付宝订单信息
         */
        public abstract void createLxbZFBOrder(ReqLXBOrder request);
    }
}
