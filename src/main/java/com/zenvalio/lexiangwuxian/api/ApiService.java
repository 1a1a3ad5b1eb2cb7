/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds an implementation in
 * which each method sends a POST to the path in its annotation, with the single argument as the
 * request body, and converts the reply into the declared type. Every call returns an RxJava 1
 * Observable, so nothing is sent until a subscriber attaches, and results and errors arrive
 * through that subscription. Replies take three shapes: the generic BaseRespose wrapper with a
 * payload type, a dedicated list or data type read directly, or NullData.
 */
package com.zenvalio.lexiangwuxian.api;

import com.zenvalio.common.basebean.BaseRespose;
import com.zenvalio.lexiangwuxian.bean.NullData;
import com.zenvalio.lexiangwuxian.bean.request.ReqByTimestamp;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.bean.request.ReqSendSmsCode;
import com.zenvalio.lexiangwuxian.bean.response.RespSmsCode;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqIORecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespIORecordList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespTypeIconList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response.RespTypeList;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqChatRecord;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqSendMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.request.ReqUnreadMessage;
import com.zenvalio.lexiangwuxian.ui.chat.bean.resp.RespChatMessageList;
import com.zenvalio.lexiangwuxian.ui.course.bean.ArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleShareUrl;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqAttend;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqFPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPraiseArticle;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseColumn;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqPurcharseCourse;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateColumnState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateIntro;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespArticleList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespColumnList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPColumnList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPImageList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespFPInfoList;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespImageList;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqRegister;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqResetPwd;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqSuperUserTPList;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqThirdLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpBindByPhone;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqTpUnBind;
import com.zenvalio.lexiangwuxian.ui.login.bean.request.ReqUserExist;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespLogin;
import com.zenvalio.lexiangwuxian.ui.login.bean.resp.RespUserExist;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespSystemMessageList;
import com.zenvalio.lexiangwuxian.ui.main.bean.response.RespUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.SystemTextInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqAddFeddBack;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqLXBOrder;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyBirthday;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyHeadImg;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyNickName;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifyPassword;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqModifySex;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRechargeRecord;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUserCount;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqSystemText;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqUpdatePayPass;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RefUserData;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespIntegralRank;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespIntegralRecord;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespRechargeRecord;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.RespTPList;
import com.zenvalio.lexiangwuxian.ui.member.bean.response.WXOrderInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    /***************************MAIN**********************************/
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("login/appLogin")
    Observable<BaseRespose<RespLogin>> login(@Body ReqLogin reqLogin);

    /**
     * The fixed Content-Type header declares the body as UTF-8 JSON. The object itself is turned
     * into bytes by the converter registered on the Retrofit instance, so the two must agree for
     * the server to parse it.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/userExist")
    Observable<BaseRespose<RespUserExist>> userExist(@Body ReqUserExist reqUserExist);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("sms/sendSmsCode")
    Observable<BaseRespose<RespSmsCode>> sendSmsCode(@Body ReqSendSmsCode reqSendSmsCode);

    /**
     * Declared with NullData instead of a BaseRespose wrapper, so the whole reply is converted
     * straight into NullData. The same holds for every other NullData method below.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/registered")
    Observable<NullData> register(@Body ReqRegister reqRegister);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/resetPassWithPhone")
    Observable<NullData> resetPassword(@Body ReqResetPwd reqResetPwd);

    /**
     * Shares RespLogin with login, so whatever handles the login reply can handle this one too.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("login/tpLogin")
    Observable<BaseRespose<RespLogin>> thirdLogin(@Body ReqThirdLogin reqThirdLogin);

    /**
     * Uses the same RespTPList reply type as tpList further down; the two differ only in path and
     * in the request object sent.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/superUserTpList")
    Observable<RespTPList> superUserTpList(@Body ReqSuperUserTPList reqSuperUserTPList);

    /**
     * ReqThirdBind is also the body of tpBindSelf, so a field added to it is sent to both paths.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/tpBind")
    Observable<NullData> tpBind(@Body ReqThirdBind reqThirdBind);

    /**
     * 专栏APP端接口
     */

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("course/courseListVideoByApp.do")
    Observable<RespCourseList> getCourseListVideo(@Body ReqCourseByType reqType);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("column/getAppZoneColumnList.do")
    Observable<RespColumnList> getColumnListInZone(@Body ReqColumn reqColumn);

    /**
     * Reuses ReqCourseByType from getCourseListVideo: the same object shape goes to a different
     * path, and both replies decode into RespCourseList.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("column/columnCourseListByApp.do")
    Observable<RespCourseList> getCourseListByColumnId(@Body ReqCourseByType reqType);

    /**
     * ReqByTimestamp is the body for many calls here that need no other input, such as this one,
     * getRongIMToken, newestApk and isTokenValid.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/userData.do")
    Observable<BaseRespose<RespUserData>> getUserData(@Body ReqByTimestamp reqByTimestamp);

    /**
     * The payload is a bare String inside the BaseRespose wrapper. The same shape is used by
     * newestApk, uploadFile, getArticleShareUrl, both ZFBOrder calls and getPromotionUrl.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/requestRmToken.do")
    Observable<BaseRespose<String>> getRongIMToken(@Body ReqByTimestamp reqByTimestamp);

    /**
     * The course detail comes wrapped in BaseRespose with RespCourseDetail as payload, the same
     * shape getColumnDetail uses for columns.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("course/courseVideoInfo.do")
    Observable<BaseRespose<RespCourseDetail>> getCourseDetail(@Body ReqCourseDetail reqCourseDetail);

    /**
     * Collection lists for columns and courses use separate paths under collect/ and separate
     * reply types, RespColumnList and RespCourseList, though both send ReqList.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("collect/collectColumnListByApp.do")
    Observable<RespColumnList> getColumnCollectList(@Body ReqList reqList);

    /**
     * Returns the collect state as a Boolean payload, whereas getCourseCollectState below is
     * declared with NullData, so callers read the two state checks differently.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("collect/collectColumnStateByApp.do")
    Observable<BaseRespose<Boolean>> getColumnCollectState(@Body ReqColumnState reqColumnState);

    /**
     * ReqList is the shared body for many list calls, covering collections, purchases, FP lists,
     * messages and ranks. Changing its fields changes every one of those requests.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("collect/userVideoCollectList.do")
    Observable<RespCourseList> getCourseCollectList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/userIsCollectCourse.do")
    Observable<NullData> getCourseCollectState(@Body ReqCourseState reqCourseState);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("purchase/columnPurchaseList.do")
    Observable<RespColumnList> getPurchasedColumnList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("purchase/coursePurchaseVideoList.do")
    Observable<RespCourseList> getPurchasedCourseList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("column/columnListByApp.do")
    Observable<RespColumnList> getColumnList(@Body ReqColumn reqColumn);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("column/columnInfo.do")
    Observable<BaseRespose<RespColumnDetail>> getColumnDetail(@Body ReqColumnDetail reqColumnDetail);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("column/getAppIndexColumnList.do")
    Observable<RespColumnList> getIndexColumnList(@Body ReqColumn reqColumn);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("course/updateWatch.do")
    Observable<NullData> updateWatchCount(@Body ReqUpdateWatch reqUpdateWatch);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("column/updateCollect.do")
    Observable<NullData> updateCoLumnCollectState(@Body ReqUpdateColumnState reqUpdateColumnState);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("course/updateCollect.do")
    Observable<NullData> updateCourseCollectState(@Body ReqUpdateCourseState reqUpdateCourseState);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path. With a base path of /api/, user/tpBind becomes /api/user/tpBind,
     * but /purchase/purchaseCourseVideoByLxb.do stays as written. Slashed and unslashed paths
     * reach the same server directory only when the base URL has no path.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/purchase/purchaseCourseVideoByLxb.do")
    Observable<NullData> purchaseCourse(@Body ReqPurcharseCourse reqPurcharseCourse);

    /**
     * Also rooted at the host by its leading slash, like purchaseCourse; the other slashed paths
     * further down follow the same rule.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/purchase/purchaseCourseColumnByLxb.do")
    Observable<NullData> purchaseColumn(@Body ReqPurcharseColumn reqPurcharseColumn);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/tpBindByPhone")
    Observable<NullData> tpBindByPhone(@Body ReqTpBindByPhone reqTpBindByPhone);

    /**
     * send.do, record.do, unreadMessage.do and newMessage.do all decode into RespChatMessageList,
     * so one consumer can process the messages returned by each of these calls.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/chat/send.do")
    Observable<RespChatMessageList> sendMessage(@Body ReqSendMessage reqSendMessage);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/chat/record.do")
    Observable<RespChatMessageList> getChatRecord(@Body ReqChatRecord reqChatRecord);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("feed/addFeedBack")
    Observable<NullData> feedback(@Body ReqAddFeddBack reqAddFeddBack);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("text/getSystemText")
    Observable<BaseRespose<SystemTextInfo>> getSystemTextInfo(@Body ReqSystemText reqSystemText);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("version/newestApk")
    Observable<BaseRespose<String>> newestApk(@Body ReqByTimestamp reqByTimestamp);

    /**
     * Carries no JSON header, so the Content-Type sent is the one built into the caller's OkHttp
     * RequestBody, for example a multipart body holding a file. A RequestBody argument is passed
     * through as is, without going through the converter.
     */
    @POST("file/upload.do")
    Observable<BaseRespose<String>> uploadFile(@Body RequestBody requestBody);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("image/indexImage.do")
    Observable<RespImageList> indexImage(@Body ReqByTimestamp reqByTimestamp);

    /**
     * Takes a ReqSpeculateCourses body, while freeVedioCourses on the next path needs only a
     * ReqByTimestamp; both replies decode into RespCourseList.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("course/speculateVideoCourseList.do")
    Observable<RespCourseList> speculateVedioCourses(@Body ReqSpeculateCourses reqSpeculateCourses);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("course/speculateVideoCourseListMfty.do")
    Observable<RespCourseList> freeVedioCourses(@Body ReqByTimestamp reqByTimestamp);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/userTpList.do")
    Observable<RespTPList> tpList(@Body ReqByTimestamp reqByTimestamp);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/tpBindSelf.do")
    Observable<NullData> tpBindSelf(@Body ReqThirdBind reqThirdBind);

    /**
     * The body type is ReqTpUnBind, distinct from the ReqThirdBind used by tpBindSelf and tpBind.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/tpUnbindSelf.do")
    Observable<NullData> tpUnBind(@Body ReqTpUnBind reqTpUnBind);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/modifyPassword.do")
    Observable<NullData> modifyPassword(@Body ReqModifyPassword reqModifyPassword);

    /******************************FP************************************/
    /**
     * afp接口
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/columnTextList.do")
    Observable<RespArticleList> getAFPArticleList(@Body ReqArticleList reqArticleList);

    /**
     * This and the next two article lists decode into RespArticleList like getAFPArticleList, but
     * they take the generic ReqList instead of ReqArticleList.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/appRecList.do")
    Observable<RespArticleList> getAFPCommendArticleList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/attenTextList.do")
    Observable<RespArticleList> getAttendArticleList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpDepthList.do")
    Observable<RespArticleList> getAFPDeepthArticleList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/myAttenAfp.do")
    Observable<RespFPInfoList> getMyAttendFPUserList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpUserList.do")
    Observable<RespFPInfoList> getAFPUserList(@Body ReqList reqList);

    /**
     * ReqAttend is the body for both this update and isAttendFP, so the same object can be sent to
     * change the state and then to read it back. The read returns a Boolean payload.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpAtten.do")
    Observable<NullData> attendFP(@Body ReqAttend reqAttend);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpAttenState.do")
    Observable<BaseRespose<Boolean>> isAttendFP(@Body ReqAttend reqAttend);

    /**
     * getFPInfo and getArticleDetail return single records in the BaseRespose wrapper, while the
     * list calls around them return dedicated list types directly.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpUserInfo.do")
    Observable<BaseRespose<FPInfo>> getFPInfo(@Body ReqFPInfo reqFPInfo);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/textContent.do")
    Observable<BaseRespose<ArticleDetail>> getArticleDetail(@Body ReqArticleDetail reqArticleDetail);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/getTextShareUrl.do")
    Observable<BaseRespose<String>> getArticleShareUrl(@Body ReqArticleShareUrl reqArticleShareUrl);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/updateTextPraiseState.do")
    Observable<NullData> praiseAticle(@Body ReqPraiseArticle reqPraiseArticle);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpImgList.do")
    Observable<RespFPImageList> getAFPImageList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/afpColumnList.do")
    Observable<RespFPColumnList> getAfpColumnList(@Body ReqList reqList);

    /**
     * ReqModifyHeadImg is shared with modifyHeadImage: the same body goes to
     * afp/updateAfpUserImg.do here and to user/oneselfHeadImg.do there.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/updateAfpUserImg.do")
    Observable<NullData> updateAFPImage(@Body ReqModifyHeadImg reqModifyHeadImg);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("afp/updateAfpUserDes.do")
    Observable<NullData> updateIntroduction(@Body ReqUpdateIntro reqUpdateIntro);

   /*****************************梧桐账本*************************************/
    /**
     * 梧桐账本
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("book/userIoTypeList.do")
    Observable<RespTypeList> getTypeList(@Body ReqTypeList reqTypeList);

    /**
     * The add-or-edit call replies with RespTypeList, the same type getTypeList returns, rather
     * than NullData.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("book/addOrEditIoType.do")
    Observable<RespTypeList> addOrEditType(@Body ReqAddOrEditType reqAddOrEditType);

    /**
     * Reuses ReqTypeList from getTypeList for a different path, with replies decoded into
     * RespTypeIconList.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("book/ioIconListByApp.do")
    Observable<RespTypeIconList> getTypeIconList(@Body ReqTypeList reqTypeList);

    /**
     * Rooted at the host by its leading slash, while deleteBookRecord in the same group is
     * relative to the base path.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/book/getIoValue.do")
    Observable<RespIORecordList> getIORecord(@Body ReqIORecord reqIORecord);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/book/addOrEditIoRecord.do")
    Observable<NullData> addOrEditRecord(@Body ReqAddOrEditRecord reqAddOrEditRecord);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("book/deleteIoRecord.do")
    Observable<NullData> deleteBookRecord(@Body ReqDeleteRecord reqDeleteRecord);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/book/deleteIoType.do")
    Observable<NullData> deleteIOType(@Body ReqDeleteType reqDeleteType);

    /*******************************MESSAGE*********************************/
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/message/msgListByApp.do")
    Observable<RespSystemMessageList> getMessageList(@Body ReqList reqList);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/userLxb.do")
    Observable<BaseRespose<Double>> getUserLXB(@Body ReqByTimestamp reqByTimestamp);
    /**
     * Four order calls share ReqLXBOrder. The Lxb pair and the VIP pair each come as a ZFB variant
     * returning a String payload and a WX variant returning WXOrderInfo.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/purchase/zfbOrderByLxbCreate.do")
    Observable<BaseRespose<String>> getLxbZFBOrder(@Body ReqLXBOrder reqLXBOrder);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/purchase/wxOrderByLxbCreate.do")
    Observable<BaseRespose<WXOrderInfo>> getLxbWXOrder(@Body ReqLXBOrder reqLXBOrder);

    /**
     * Same ReqLXBOrder body as the Lxb order calls above; only the path differs, so the request
     * object alone does not tell the server which kind of order is meant.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/purchase/zfbOrderByVipCreate.do")
    Observable<BaseRespose<String>> getVIPZFBOrder(@Body ReqLXBOrder reqLXBOrder);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/purchase/wxOrderByVipCreate.do")
    Observable<BaseRespose<WXOrderInfo>> getVIPWXOrder(@Body ReqLXBOrder reqLXBOrder);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("purchase/recordLxbRecharge.do")
    Observable<RespRechargeRecord> getRechargeRecord(@Body ReqRechargeRecord reqRechargeRecord);
    /**
     * Decodes straight into RefUserData, not into a BaseRespose wrapper like the count call that
     * follows.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/myRefUserList.do")
    Observable<RefUserData> getRefUserList(@Body ReqRefUsers reqRefUsers);
    /**
     * The count comes back as an Integer payload, separate from the list that getRefUserList
     * returns in RefUserData.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/app/myRefUserListCount.do")
    Observable<BaseRespose<Integer>> getRefUserCount(@Body ReqRefUserCount reqRefUserCount);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/app/myIntegralRecord.do")
    Observable<RespIntegralRecord> getMyIntegralRecord(@Body ReqList reqList);
    /**
     * The parameter name differs from the other ReqByTimestamp methods, but Retrofit sends the
     * object the same way; the name has no effect on the request.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/userIntegral.do")
    Observable<BaseRespose<Double>> getMyIntegralScore(@Body ReqByTimestamp userIntegralRequest);
    /**
     * getIntegralRankList returns a ranking list type, while getMyIntegralRank below returns a
     * single Integer payload.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/app/integralRankList.do")
    Observable<RespIntegralRank> getIntegralRankList(@Body ReqList reqList);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/app/myIntegralRank.do")
    Observable<BaseRespose<Integer>> getMyIntegralRank(@Body ReqByTimestamp reqByTimestamp);
    /**
     * Profile edits for sex, birthday and nickname each take their own request type and return
     * NullData. The birthday path is rooted at the host; the other two are relative.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/updateSex.do")
    Observable<NullData> modifySex(@Body ReqModifySex reqModifySex);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/app/updateBirthday.do")
    Observable<NullData> modifyBirthday(@Body ReqModifyBirthday reqModifyBirthday);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("app/updateNickName.do")
    Observable<NullData> modifyNickName(@Body ReqModifyNickName reqModifyNickName);

    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/oneselfHeadImg.do")
    Observable<NullData> modifyHeadImage(@Body ReqModifyHeadImg reqModifyHeadImg);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/app/getPromotionUrl.do")
    Observable<BaseRespose<String>> getPromotionUrl(@Body ReqByTimestamp reqByTimestamp);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("user/updatePayPass.do")
    Observable<NullData> updatePayPass(@Body ReqUpdatePayPass reqUpdatePayPass);
    /**
     * Takes the generic ReqList, while getUnreadMessageSingle below takes ReqUnreadMessage and a
     * different path.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/chat/unreadMessage.do")
    Observable<RespChatMessageList> getUnreadMessage(@Body ReqList reqList);
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("/chat/newMessage.do")
    Observable<RespChatMessageList> getUnreadMessageSingle(@Body ReqUnreadMessage reqUnreadMessage);

    /**
     * Replies with a Boolean payload. Because the Observable is cold, each subscription sends a
     * fresh check.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("login/appTokenValid.do")
    Observable<BaseRespose<Boolean>> isTokenValid(@Body ReqByTimestamp reqByTimestamp);
}
