/*
 * Fetches records from the Api for the LEXIANG_WUXIAN host and hands on only the data list of the
 * RespIORecordList response, with RxSchedulers.io_main composed onto the chain.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqIORecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespIORecordList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.BookMarkerContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 记账本model
 */

public class BookMarkerModel implements BookMarkerContract.Model {
    @Override
    public Observable<List<RecordBean>> getIORecordList(ReqIORecord requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getIORecord(requestBean)
                .map(new Func1<RespIORecordList,List<RecordBean>>() {
                    @Override
                    public List<RecordBean> call(RespIORecordList responesBean) {
                        return responesBean.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
