/*
 * Backs a column detail screen with four independent calls to the LEXIANG_WUXIAN host: the column
 * detail and the collect state go through RxHelper.handleResult, the course list is taken from
 * RespCourseList.getData, and the collect-state update emits its reply code as a String. The
 * collect state is read as a Boolean but written back with only a code in return, so a caller that
 * needs the new state must read it again. No fields are shared between the methods.
 */
package com.zenvalio.lexiangwuxian.ui.course.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnDetailContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ColumnDetailModel implements ColumnDetailContract.Model {
    /**
     * handleResult comes before io_main and yields the RespColumnDetail itself.
     */
    @Override
    public Observable<RespColumnDetail> getColumnDetail(ReqColumnDetail req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getColumnDetail(req)
                .compose(RxHelper.<RespColumnDetail>handleResult())
                .compose(RxSchedulers.<RespColumnDetail>io_main());
    }

    /**
     * Maps the RespCourseList reply to its data list without handleResult, so a null or empty list
     * passes through unchanged.
     */
    @Override
    public Observable<List<CourseSummary>> getCoursesByColumnId(ReqCourseByType req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getCourseListByColumnId(req)
                .map(new Func1<RespCourseList, List<CourseSummary>>() {
                    @Override
                    public List<CourseSummary> call(RespCourseList respCourseList) {
                        return respCourseList.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseSummary>>io_main());
    }

    /**
     * The Boolean collect state comes from handleResult, unlike the course version in
     * CourseDetailModel, which emits a code string.
     */
    @Override
    public Observable<Boolean> getColumnCollectState(ReqColumnState req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getColumnCollectState(req)
                .compose(RxHelper.<Boolean>handleResult())
                .compose(RxSchedulers.<Boolean>io_main());
    }

    /**
     * The update reports only a code, with no new state; to refresh the state, call
     * getColumnCollectState again.
     */
    @Override
    public Observable<String> updateColumnCollectState(ReqUpdateColumnState req) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .updateCoLumnCollectState(req)
                .map(new Func1<NullData, String>() {
                    @Override
                    public String call(NullData nullData) {
                        // A code of 200 becomes "200"; a code that signals a failure still arrives
                        // through onNext.
                        return nullData.getCode() + "";
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }
}
