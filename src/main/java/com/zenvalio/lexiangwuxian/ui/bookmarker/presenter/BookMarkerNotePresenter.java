package com.zenvalio.lexiangwuxian.ui.bookmarker.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.BookMarkerNoteContract;

import java.util.List;

/**
 * Backs the note screen: loads types, saves a record (add or edit in one request) and deletes a
 * record.
 */
public class BookMarkerNotePresenter extends BookMarkerNoteContract.Presenter {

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
    public void requestAddOrEditRecord(ReqAddOrEditRecord reqAddOrEditRecord) {
        // Add and edit share this call; the reply is a plain String handed to the view as is.
        mRxManage.add(mModel.addOrEditRecord(reqAddOrEditRecord)
                .subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String s) {
                mView.returnAddOrEditRecord(s);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requestDeleteRecord(ReqDeleteRecord reqDeleteRecord) {
        // Delete also replies with a String, passed to returnDeleteRecord without inspection.
        mRxManage.add(mModel.deleteRecord(reqDeleteRecord)
                .subscribe(new RxSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String s) {
                mView.returnDeleteRecord(s);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
