/*
 * Profile contract for reading user data and changing birthday, sex and avatar. The read uses a
 * ReqByTimestamp and emits RespUserData; each change emits a String for its own View callback.
 * Image upload takes a raw okhttp3 RequestBody, and modifyAvatar takes a ReqModifyHeadImg with
 * imgUrl and img fields. The two are declared separately, and no method here passes the upload
 * result into the avatar request.
 */
package com.zenvalio.lexiangwuxian.ui.member.contract;

import com.zenvalio.common.base.BaseModel;
import com.zenvalio.common.base.BasePresenter;
import com.zenvalio.common.base.BaseView;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyBirthday;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifySex;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 用户信息Contract
 */
public interface UserInfoContract {
    /**
     * Five callbacks, one per Model method, all but returnUserData receiving a String.
     */
    interface View extends BaseView {
        /**
         * 返回用户个人数据
         */
        void returnUserData(RespUserData data);

        /**
         * 返回修改生日数据
         */
        void returnModifyBirthdayData(String data);

        /**
         * 返回修改性别数据
         */
        void returnModifySexData(String data);

        /**
         * 返回上传图片数据
         */
        void returnUploadImgData(String data);

        /**
         * 返回修改头像数据
         */
        void returnModifyAvatarData(String data);
    }

    /**
     * uploadImg is the only method whose input is an okhttp3 RequestBody rather than a request
     * bean, so the caller builds the body itself.
     */
    interface Model extends BaseModel {
        /**
         * 获取用户个人数据
         */
        Observable<RespUserData> getUserData(ReqByTimestamp request);

        /**
         * 修改生日
         */
        Observable<String> modifyBirthday(ReqModifyBirthday request);

        /**
         * 修改性别
         */
        Observable<String> modifySex(ReqModifySex request);

        /**
         * 上传图片
         */
        Observable<String> uploadImg(RequestBody request);

        /**
         * 修改头像
         */
        Observable<String> modifyAvatar(ReqModifyHeadImg request);
    }

    /**
     * Most Presenter names add a request prefix; uploadImg and modifyAvatar keep the Model's
     * names.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取用户个人数据
         */
        public abstract void requestUserData(ReqByTimestamp request);

        /**
         * 修改生日
         */
        public abstract void requestModifyBirthday(ReqModifyBirthday request);

        /**
         * 修改性别
         */
        public abstract void requestModifySex(ReqModifySex request);

        /**
         * 上传图片
         */
        public abstract void uploadImg(RequestBody request);

        /**
         * 修改头像
         */
        public abstract void modifyAvatar(ReqModifyHeadImg request);
    }
}
