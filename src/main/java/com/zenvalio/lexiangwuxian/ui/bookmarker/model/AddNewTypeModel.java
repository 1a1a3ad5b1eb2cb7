/*
 * Serves the add or edit type screen by calling the remote Api for the LEXIANG_WUXIAN host,
 * unwrapping each response to its data list, and applying RxSchedulers.io_main to the chain. All
 * three methods follow this same three-step pattern and keep no state between calls, so each
 * Observable stands on its own.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.model;

import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.TypeIconBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespTypeIconList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.AddNewTypeContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * add/edit  model
 */

public class AddNewTypeModel implements AddNewTypeContract.Model {

    @Override
    public Observable<List<SortBean>> getTypeList(ReqTypeList requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getTypeList(requestBean)
                .map(new Func1<RespTypeList, List<SortBean>>() {
                    @Override
                    public List<SortBean> call(RespTypeList responesBean) {
                        return responesBean.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<TypeIconBean>> getTypeIconList(ReqTypeList requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getTypeIconList(requestBean)
                .map(new Func1<RespTypeIconList, List<TypeIconBean>>() {
                    @Override
                    public List<TypeIconBean> call(RespTypeIconList responesBean) {
                        return responesBean.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<SortBean>> addOrEditType(ReqAddOrEditType requestBean) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .addOrEditType(requestBean)
                .map(new Func1<RespTypeList, List<SortBean>>() {
                    @Override
                    public List<SortBean> call(RespTypeList responesBean) {
                        return responesBean.getData();
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
