/*
 * Fetches the column list for ColumnListContract from a ReqColumn and passes the ColumnSummary
 * list unchanged to mView.returnColumns. The subscription is registered with mRxManage. Each call
 * is its own request.
 */
package com.zenvalio.lexiangwuxian.ui.course.presenter;

import com.zenvalio.common.baserx.RxSubscriber;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnListContract;

import java.util.List;

public class ColumnListPresenter extends ColumnListContract.Presenter {
    @Override
    public void requestColumns(ReqColumn req) {
        mRxManage.add(mModel.getColumns(req).subscribe(new RxSubscriber<List<ColumnSummary>>(mContext,false) {
            @Override
            protected void _onNext(List<ColumnSummary> columns) {
                mView.returnColumns(columns);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
