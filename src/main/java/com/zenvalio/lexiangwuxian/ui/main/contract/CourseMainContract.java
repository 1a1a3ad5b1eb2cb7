/*
 * Defines the MVP roles for the course home screen, which loads four separate lists: ad images,
 * free video courses, guessed-interest video courses and columns. Each presenter request method
 * pairs with one model Observable and one view return method. The four lists share no state, and
 * no call order is set among them.
 */
package com.zenvalio.lexiangwuxian.ui.main.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.course.bean.AdImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;

import java.util.List;

import rx.Observable;

/**
 * 课程界面协议
 */
public interface CourseMainContract {

    interface View extends BaseView {
        /**
         * 广告图片数据
         * */
        void returnAdImagesData(List<AdImage> images);

        /**
         * 免费视频课程
         * */
        void returnFreeCourses(List<CourseSummary> courses);

        /**
         * 猜你喜欢列表
         * */
        void returnSpeculateVedioCourses(List<CourseSummary> courses);

        /**
         * Receives the column summaries loaded by requestColumns with a ReqColumn request.
         */
        void returnColumns(List<ColumnSummary> columns);
    }

    interface Model extends BaseModel {
        Observable<List<AdImage>> getAdImages(ReqByTimestamp request);

        Observable<List<CourseSummary>> getFreeVedioCourses(ReqByTimestamp request);

        Observable<List<CourseSummary>> getSpeculateVedioCourses(ReqSpeculateCourses request);

        /**
         * Only the column and guessed-interest queries take their own request types; the ad and
         * free-course queries need only a ReqByTimestamp.
         */
        Observable<List<ColumnSummary>> getColumns(ReqColumn request);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestAdImages(ReqByTimestamp request);

        public abstract void requestFreeVedioCourses(ReqByTimestamp request);

        public abstract void requestSpeculateVedioCourses(ReqSpeculateCourses request);

        public abstract void requestColumns(ReqColumn request);
    }
}
