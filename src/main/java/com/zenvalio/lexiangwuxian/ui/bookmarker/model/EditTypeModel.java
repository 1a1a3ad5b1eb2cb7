/*
 * Backs the type editing screen. It loads types from the Api for the LEXIANG_WUXIAN host and
 * unwraps the data list. It deletes a type through deleteIOType and reduces the NullData reply to
 * its code as a String. Both chains end with RxSchedulers.io_main.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.EditTypeContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 编辑分类model
 */

public class EditTypeModel implements EditTypeContract.Model {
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
    public Observable<String> deleteType(ReqDeleteType requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .deleteIOType(requestBean)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData rspObj) {
                        // The code becomes text by string concatenation, so the View gets only
                        // this String and no updated list.
                        return rspObj.getCode()+"";
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
