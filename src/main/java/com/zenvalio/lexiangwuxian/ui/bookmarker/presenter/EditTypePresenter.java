package com.zenvalio.lexiangwuxian.ui.bookmarker.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.EditTypeContract;

import java.util.List;

/**
 * Backs the type-editing screen: lists types and deletes one on request.
 */
public class EditTypePresenter extends EditTypeContract.Presenter {
    @Override
    public void requestTypeList(ReqTypeList reqTypeList) {
        mRxManage.add(mModel.getTypeList(reqTypeList)
                .subscribe(new RxSubscriber<List<SortBean>>(mContext,false) {
            @Override
            protected void _onNext(List<SortBean> sortBeans) {
                mView.returnTypeList(sortBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void requestDeleteType(ReqDeleteType reqDeleteType) {
        // Delete replies with a String rather than a type list, so this call does not itself
        // refresh the list shown.
        mRxManage.add(mModel.deleteType(reqDeleteType)
                .subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String s) {
                mView.returnDeleteType(s);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
