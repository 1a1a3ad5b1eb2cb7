/*
 * Backs the user-profile screen: it reads the user data, changes birthday, sex and avatar, and
 * uploads a file, all on the LEXIANG_WUXIAN host. The read and the upload are unwrapped through
 * handleResult, while the three changes share the CODE mapper that turns each reply's code into
 * text. Nothing here feeds the uploadImg result into modifyAvatar; any such chaining happens in
 * the caller.
 */
package com.zenvalio.lexiangwuxian.ui.member.model;

import com.zenvalio.common.baserx.RxHelper;
import com.zenvalio.common.baserx.RxSchedulers;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.api.HostType;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyBirthday;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifySex;
import com.zenvalio.lexiangwuxian.ui.member.contract.UserInfoContract;

import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * 用户信息model. User data and the upload go through handleResult; the changes emit their reply
 * code as text.
 */
public class UserInfoModel implements UserInfoContract.Model {

    /**
     * One stateless instance serves all three change calls, since it keeps no per-request data; a
     * code of 1, for instance, becomes "1".
     */
    private static final Func1<NullData, String> CODE = new Func1<NullData, String>() {
        @Override
        public String call(NullData data) {
            return data.getCode() + "";
        }
    };

    @Override
    public Observable<RespUserData> getUserData(ReqByTimestamp request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .getUserData(request)
                .compose(RxHelper.<RespUserData>handleResult())
                .compose(RxSchedulers.<RespUserData>io_main());
    }

    @Override
    public Observable<String> modifyBirthday(ReqModifyBirthday request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).modifyBirthday(request).map(CODE).compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<String> modifySex(ReqModifySex request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).modifySex(request).map(CODE).compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<String> uploadImg(RequestBody request) {
        // The RequestBody is sent as given, and handleResult unwraps the reply to a String.
        return Api.getDefault(HostType.LEXIANG_WUXIAN)
                .uploadFile(request)
                .compose(RxHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<String> modifyAvatar(ReqModifyHeadImg request) {
        return Api.getDefault(HostType.LEXIANG_WUXIAN).modifyHeadImage(request).map(CODE).compose(RxSchedulers.<String>io_main());
    }
}
