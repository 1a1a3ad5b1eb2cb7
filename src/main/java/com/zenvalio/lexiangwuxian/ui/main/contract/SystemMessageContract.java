/*
 * Defines the MVP roles for the system message list. The presenter passes a ReqList to the model,
 * and the model's Observable emits Message records. The view receives them in returnMessages;
 * SystemMessageAdapter binds the same Message type.
 */
package com.zenvalio.lexiangwuxian.ui.main.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.db.Message;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;

import java.util.List;

import rx.Observable;

public interface SystemMessageContract {

    interface View extends BaseView {

        void returnMessages(List<Message> messageList);

    }

    interface Model extends BaseModel {

        Observable<List<Message>> getMessages(ReqList request);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestMessages(ReqList request);

    }
}
