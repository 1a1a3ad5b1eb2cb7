/*
 * Maps host types to base URLs and holds the relative endpoint paths that are resolved against
 * them. getHost returns BASE_URL for LEXIANG_WUXIAN and an empty string for every other type, and
 * Api hands that result to Retrofit as the base URL. The remaining constants are plain path
 * strings grouped by feature and carry no logic.
 */
package com.zenvalio.lexiangwuxian.api;

/**
 * 接口地址
 */


public class ApiConstants {

    // The JVM property "lxwx.base.url" points the app at another backend (the tests' and the start's)
    public static final String BASE_URL = System.getProperty("lxwx.base.url", "https://app.service.example/");

    // 获取host
    public static String getHost(int hostType) {
        // Stays empty unless a case matches, so getHost never returns null.
        String host = "";
        // Only HostType.LEXIANG_WUXIAN has a case: getHost(1) returns BASE_URL, while getHost(2)
        // returns an empty string.
        switch (hostType) {
            case HostType.LEXIANG_WUXIAN:
                // No break is needed because this is the last case.
                host = BASE_URL;
        }

        return host;
    }

    // authentication
    public static final String API_TOKEN_TIMEOUT = "login/tokenTimeout";
    /**
     * Each path is resolved relative to the base URL, which therefore needs its trailing slash; in
     * this group only API_TOKEN_VALID ends in .do, so copy every path exactly, suffix included.
     */
    public static final String API_LOGIN = "login/appLogin";
    public static final String API_REGISTER = "user/registered";
    public static final String API_TPLOGIN = "login/tpLogin";
    public static final String API_SEND_SMSCODE = "sms/sendSmsCode";
    public static final String API_RESET_PASSWORD_WITH_PHONE = "user/resetPassWithPhone";
    public static final String API_TPBIND = "user/tpBind";
    public static final String API_ISUSEREXIST = "user/userExist";
    public static final String API_TPBIND_BY_PHONE = "user/tpBindByPhone";
    public static final String API_SUPER_USER_TPLIST = "user/superUserTpList";
    public static final String API_TOKEN_VALID = "login/appTokenValid.do";

    // system
    public static final String API_NEWEST_APK = "version/newestApk";
    /**
     * Like the authentication group, these system paths carry no .do suffix.
     */
    public static final String API_SYSTEM_TEXT = "text/getSystemText";   // 关于、协议
    public static final String API_FEEDBACK = "feed/addFeedBack";


    // 乐享专辑、课程
    public static final String API_COLUMN_LIST = "column/columnListByApp.do";
    public static final String API_COLUMN_DETAIL = "column/columnInfo.do";
    public static final String API_COURSE_LIST = "course/courseListVideoByApp.do";
    public static final String API_COURSE_DETAIL = "course/courseVideoInfo.do";
    public static final String API_INDEX_COLUMN_LIST = "column/getAppIndexColumnList.do";
    public static final String API_SPECULATE_VEDIO_COURSE_LIST = "course/speculateVideoCourseList.do";
    public static final String API_SPECULATE_VEDIO_COURSE_LIST_MFTY = "course/speculateVideoCourseListMfty.do";
    public static final String API_COLUMN_LIST_IN_ZONE = "column/getAppZoneColumnList.do";

    // 课程收藏和播放
    public static final String API_COURSE_COLLECT_LIST = "collect/userVideoCollectList.do";
    public static final String API_COLUMN_COLLECT_LIST = "collect/collectColumnListByApp.do";
    public static final String API_COLUMN_UPDATE_COLLECT = "column/updateCollect.do";
    public static final String API_COURSE_UPDATE_COLLECT = "course/updateCollect.do";
    public static final String API_COURSE_UPDATE_WATCH = "course/updateWatch.do";
    public static final String API_AFP_UPDATE_INTRODUCTION = "afp/updateAfpUserDes.do";

    // 上次图片
    public static final String API_UPLOAD_FILE = "file/upload.do";

    // 我的
    public static final String API_UPDATE_REF_ACCOUNT = "app/updateRefAccount.do";
    /**
     * Profile updates sit under app/, except the head image path, which sits under user/.
     */
    public static final String API_UPDATE_NICKNAME = "app/updateNickName.do";
    public static final String API_UPDATE_SEX = "app/updateSex.do";
    public static final String API_UPDATE_USER_HEADIMG = "user/oneselfHeadImg.do";
    public static final String API_USER_LXB = "app/userLxb.do";
    public static final String API_USER_INTEGRAL = "app/userIntegral.do";
    public static final String API_TPBINDSELF = "user/tpBindSelf.do";//自己绑定账号
    public static final String API_TPUNBIND = "user/tpUnbindSelf.do";//自己解绑定账号
    public static final String API_USER_DATA = "user/userData.do";
    public static final String API_USER_TP_LIST = "user/userTpList.do";
    //推广赚钱
    public static final String API_MY_INTEGRAL_RECORD = "/app/myIntegralRecord.do";
    public static final String API_MY_INTEGRAL_RANK = "/app/myIntegralRank.do";
    public static final String API_MY_REF_USER_COUNT = "/app/myRefUserListCount.do";
    /**
     * Unlike its neighbours this path has no leading slash, so it resolves below the base URL's
     * path.
     */
    public static final String API_MY_REF_USER_LIST = "app/myRefUserList.do";
    public static final String API_UPDATE_BIRTHDAY = "/app/updateBirthday.do";

    /**
     * Also root-relative, like the integral paths above.
     */
    public static final String API_GET_PROMOTION_URL = "/app/getPromotionUrl.do";
    public static final String API_INTEGRAL_RANK_LIST = "/app/integralRankList.do";
    // 支付
    public static final String API_USER_COLLECT_COLUMN = "collect/collectColumnStateByApp.do";
    /**
     * This group mixes collect/, app/ and purchase/ prefixes, and both relative and root-relative
     * forms.
     */
    public static final String API_USER_COLLECT_COURSE = "app/userIsCollectCourse.do";
    public static final String API_PURCHASED_COLUMN_LIST = "purchase/columnPurchaseList.do";
    public static final String API_PURCHASED_COURSE_LIST = "purchase/coursePurchaseVideoList.do";
    /**
     * All four order-creation paths are root-relative, so a base URL with a path would not prefix
     * them.
     */
    public static final String CREATE_WX_ORDER = "/purchase/wxOrderByLxbCreate.do";
    public static final String CREATE_LXB_ZFB_ORDER = "/purchase/zfbOrderByLxbCreate.do";
    public static final String CREATE_VIP_WX_ORDER = "/purchase/wxOrderByVipCreate.do";
    public static final String CREATE_VIP_ZFB_ORDER = "/purchase/zfbOrderByVipCreate.do";
    public static final String API_LXB_RECORD_RECHARGE = "purchase/recordLxbRecharge.do";
    public static final String API_PURCHASE_COURSE_BY_LXB = "/purchase/purchaseCourseVideoByLxb.do";
    public static final String API_PURCHASE_COLUMN_BY_LXB = "/purchase/purchaseCourseColumnByLxb.do";
    public static final String API_IS_PURCHASE = "purchase/alreadyPurchase.do";

    //乐享专辑
    public static final String API_AFP_ARTICLE_DETAIL = "afp/textContent.do";
    public static final String API_AFP_ARTICLE_DETAIL_SHAREURL = "afp/getTextShareUrl.do";
    public static final String API_AFP_ARTICLE_LIST = "afp/columnTextList.do";
    public static final String API_AFP_COLUMN_LIST = "afp/afpColumnList.do";
    public static final String API_AFP_ATTEND_ARTICLE_LIST = "afp/attenTextList.do";
    public static final String API_AFP_COMEND_ARTICLE_LIST = "afp/appRecList.do";
    public static final String API_AFP_DEEPTH_ARTICLE_LIST = "afp/afpDepthList.do";
    public static final String API_AFP_ATTEND = "afp/afpAtten.do";
    public static final String API_AFP_USER_INFO = "afp/afpUserInfo.do";
    public static final String API_AFP_ATTENTION_STATE = "afp/afpAttenState.do";
    public static final String API_AFP_PRAISE = "afp/updateTextPraiseState.do";
    public static final String API_AFP_USER_LIST = "afp/afpUserList.do";
    public static final String API_AFP_MY_ATTEND_USER_LIST = "afp/myAttenAfp.do";
    public static final String API_AFP_UPDATE_USERIMG = "afp/updateAfpUserImg.do";
    /**
     * These two image paths sit under image/ rather than afp/, though listed with the afp group.
     */
    public static final String API_INDEXIMAGE = "image/indexImage.do";
    public static final String API_DATE_IMG_BY_APP = "image/dateImgByApp.do";
    public static final String API_AFP_IMAGE_LIST = "afp/afpImgList.do";
    //融云
    public static final String API_RONGIM_TOKEN = "app/requestRmToken.do";
    /**
     * Every chat and message path from here on is root-relative, unlike the token path just above.
     */
    public static final String API_CHAT_RECORD = "/chat/record.do";
    public static final String API_CHAT_READ_MESSAGE = "/chat/readMessageUser.do";
    public static final String API_CHAT_UNREADMESSAGE = "/chat/unreadMessage.do";
    public static final String API_CHAT_UNREADMSG_SINGLE = "/chat/newMessage.do";
    public static final String API_SEND_MESSAGE = "/chat/send.do";
    public static final String API_MESSAGE_LIST = "/message/msgListByApp.do";
    //收支
    public static final String API_TYPE_LIST = "book/userIoTypeList.do";
    /**
     * Book paths mix both forms: type and icon lists, record deletion and type editing are
     * base-relative, while record add or edit, type deletion and value lookup start with a slash.
     */
    public static final String API_TYPE_ICON_LIST = "book/ioIconListByApp.do";
    public static final String API_DELETE_BOOK_RECORD = "book/deleteIoRecord.do";
    public static final String API_ADD_OR_EDIT_RECORD = "/book/addOrEditIoRecord.do";
    public static final String API_ADD_OR_EDIT_TYPE = "book/addOrEditIoType.do";
    public static final String API_DELETE_IO_TYPE = "/book/deleteIoType.do";

    public static final String API_GET_IO_RECORD = "/book/getIoValue.do";
    /**
     * Both password paths sit under user/, are base-relative and end in .do.
     */
    public static final String API_MODIFY_PASSWORD = "user/modifyPassword.do";
    public static final String API_USER_UPDATE_PAYPASS ="user/updatePayPass.do";


}
