package com.zenvalio.lexiangwuxian.ui.bookmarker.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.TypeIconBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.AddNewTypeContract;

import java.util.List;

/**
 * Loads types and icons for the new-type screen and submits an add or edit; each reply goes to
 * mView unchanged.
 */
public class AddNewTypePresenter extends AddNewTypeContract.Presenter {
    @Override
    public void requestTypeList(ReqTypeList reqTypeList) {
        // Each subscription goes into mRxManage instead of being discarded.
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
    public void requestTypeIconList(ReqTypeList reqTypeList) {
        mRxManage.add(mModel.getTypeIconList(reqTypeList)
                .subscribe(new RxSubscriber<List<TypeIconBean>>(mContext,false) {
            @Override
            protected void _onNext(List<TypeIconBean> typeIconBeans) {
                mView.returnTypeIconList(typeIconBeans);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    /**
     * Add and edit share this request. The reply is a List<SortBean>, the same shape
     * requestTypeList returns, so the view gets a type list back after saving.
     */
    @Override
    public void requestAddOrEditType(ReqAddOrEditType reqAddOrEditType) {
        mRxManage.add(mModel.addOrEditType(reqAddOrEditType)
                .subscribe(new RxSubscriber<List<SortBean>>(mContext,false) {
            @Override
            protected void _onNext(List<SortBean> sortBeans) {
                mView.returnAddOrEditTypeData(sortBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
