/*
 * Groups the View, Model and Presenter types for third-party account binding: listing bound
 * accounts, binding and unbinding. Each Presenter request takes the same request type as one Model
 * method, and that method's Observable emits the type one View callback accepts, e.g. tpList emits
 * List<ThirdPartyInfo> for returnTPList.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpUnBind;
import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;

import java.util.List;

import rx.Observable;

/**
 * 第三方绑定
 */
public interface BindContract {
    /**
     * Callbacks that receive results; unbind and bind results arrive as plain strings, the bound
     * list as ThirdPartyInfo entries.
     */
    interface View extends BaseView {
        /**
         * 返回解绑数据
         */
        void returnTPUnbindData(String data);

        /**
         * 返回第三方绑定列表
         */
        void returnTPList(List<ThirdPartyInfo> data);

        /**
         * 返回绑定数据
         */
        void returnTPBindData(String data);
    }

    /**
     * Unbind and bind emit a String, while the list call takes a ReqByTimestamp and emits a list.
     */
    interface Model extends BaseModel {
        /**
         * 第三方解绑
         */
        Observable<String> tpUnbind(ReqTpUnBind request);

        /**
         * 获取绑定的第三方信息
         */
        Observable<List<ThirdPartyInfo>> tpList(ReqByTimestamp request);

        /**
         * 第三方绑定
         */
        Observable<String> tpBind(ReqThirdBind request);
    }

    /**
     * Bound to this contract's View and Model through BasePresenter's type parameters; all three
     * requests return void, so no result goes back to the caller directly.
     */
    abstract class Presenter extends BasePresenter<BindContract.View, BindContract.Model> {
        /**
         * 第三方解绑
         */
        public abstract void requestTPUnbind(ReqTpUnBind request);

        /**
         * 获取绑定的第三方信息
         */
        public abstract void reqTPList(ReqByTimestamp request);

        /**
         * 第三方绑定
         */
        public abstract void requestTpBind(ReqThirdBind request);
    }
}
