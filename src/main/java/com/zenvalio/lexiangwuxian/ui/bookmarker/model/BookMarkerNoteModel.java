/*
 * Backs the record entry screen with three Api calls to the LEXIANG_WUXIAN host: loading the type
 * list, saving a record and deleting one. The type list is unwrapped to its data. Both writes
 * reduce the NullData reply to its code as a String, and every chain ends with
 * RxSchedulers.io_main.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.BookMarkerNoteContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 记账本流水model
 */

public class BookMarkerNoteModel implements BookMarkerNoteContract.Model {
    @Override
    public Observable<List<SortBean>> getTypeList(ReqTypeList requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getTypeList(requestBean)
                .map(new Func1<RespTypeList,List<SortBean>>() {
                    @Override
                    public List<SortBean> call(RespTypeList responesBean) {
                        return responesBean.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> addOrEditRecord(ReqAddOrEditRecord requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .addOrEditRecord(requestBean)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData rspObj) {
                        // String concatenation turns the code, whatever its type, into text. Any
                        // other content in the reply is dropped, so the View only sees the code.
                        return rspObj.getCode()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> deleteRecord(ReqDeleteRecord requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .deleteBookRecord(requestBean)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData rspObj) {
                        // Same conversion as the save path, so both writes report the code the
                        // same way.
                        return rspObj.getCode()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
