package com.zenvalio.lexiangwuxian.ui.bookmarker.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqIORecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.BookMarkerContract;

import java.util.List;

/**
 * Fetches the record list; the List<RecordBean> reply reaches the view as received, with no
 * sorting or filtering.
 */
public class BookMarkerPresenter extends BookMarkerContract.Presenter {
    @Override
    public void requestIORecordList(ReqIORecord reqIORecord) {
        mRxManage.add(mModel.getIORecordList(reqIORecord)
                .subscribe(new RxSubscriber<List<RecordBean>>(mContext,false) {
            @Override
            protected void _onNext(List<RecordBean> recordBeans) {
                mView.returnIORecordList(recordBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
