/*
 * Wraps ShareSDK third-party login so that a caller gets one callback per outcome, marked by an
 * integer code. The caller builds it with a listener, sets a platform name and then calls login.
 * login reports init failure or start at once and asks the platform for the user's profile. The
 * SDK's listener results become Messages posted to a main-looper Handler, so handleMessage, and
 * with it the cancel, fail and success callbacks, runs on the main thread. On success the profile
 * is read from the platform's PlatformDb into a ShareLoginBean.
 */
package com.zenvalio.lexiangwuxian.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.utils.GsonUtils;
import com.mob.MobSDK;

import java.io.Serializable;
import java.util.HashMap;

public class ShareSdkLoginApi implements Handler.Callback {


    /**
     * Internal message codes passed between the SDK listener and handleMessage; they are never
     * handed to the login listener.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    /**
     * Public result codes passed as the type argument of onShareLoginCallBack; callers switch on
     * them, so each must stay distinct from the others.
     */
    public static final int AUTH_INIT_FAIL = 1278;
    public static final int AUTH_START = 1534;
    public static final int AUTH_SUCCESS = 510;
    public static final int AUTH_FAIL = 766;
    public static final int AUTH_CANCEL = 1022;

    private ShareLoginListener loginListener;

    /**
     * Bound to the main looper, so listener results posted from whatever thread the SDK uses are
     * handled in handleMessage on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    private Context context;
    /**
     * Name given to ShareSDK.getPlatform; it must be set through setPlatform before login, and it
     * is echoed back in the init-fail, start, cancel and fail callbacks.
     */
    private String platform;


    public ShareSdkLoginApi(ShareLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Reports AUTH_INIT_FAIL and stops when no platform matches the name. Otherwise it reports
     * AUTH_START, clears any stored authorization and requests user info. The final outcome
     * arrives later through handleMessage.
     */
    public void login(Activity context) {
        this.context = context;
        // MobSDK is initialised with this activity on every call, before the platform lookup.
        MobSDK.init(context);
        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) {
            // 第三方登录初始化失败
            loginListener.onShareLoginCallBack(AUTH_INIT_FAIL, platform, null);
            return;
        }
        // 第三方登录授权开始
        loginListener.onShareLoginCallBack(AUTH_START, platform, null);
        // 是否是已授权状态
        if (plat.isAuthValid()) {
            // 清除已授权标识
            plat.removeAccount(true);
        }
        // SSO授权
        plat.SSOSetting(false);
        // The listener must be registered before showUser, or the result of that request would not
        // reach this class.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only results of the user-info action are forwarded, so other actions produce no
                // callback. The platform name, not the Platform, is sent, and handleMessage looks
                // the platform up again to reach its PlatformDb.
                if (i == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = i;
                    msg.obj = platform.getName();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (i == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = i;
                    // The Throwable travels in obj so that handleMessage can show its message
                    // text.
                    msg.obj = throwable;
                    handler.sendMessage(msg);
                }
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (i == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = i;
                    msg.obj = platform;
                    handler.sendMessage(msg);
                }
            }
        });
        // 获取用户信息
        plat.showUser(null);
    }


    /**
     * Returns false, so the Handler also runs its own handleMessage afterwards; a plain Handler
     * like this one does nothing more there.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                // Cancel and fail report the name set through setPlatform, while success reports
                // the name returned by the SDK's Platform.getName().
                loginListener.onShareLoginCallBack(AUTH_CANCEL, platform, null);
                break;
            case MSG_AUTH_ERROR:
                loginListener.onShareLoginCallBack(AUTH_FAIL, platform, null);
                // Besides the AUTH_FAIL callback, the error text is shown to the user in a long
                // toast.
                Throwable throwable = (Throwable) msg.obj;
                ToastUitl.showLong("第三方登录异常: " + throwable.getMessage());
                throwable.printStackTrace();
                break;
            case MSG_AUTH_COMPLETE:
                String platName = (String) msg.obj;
                // The profile comes from the PlatformDb that the SDK fills after authorization,
                // not from the HashMap given to onComplete.
                PlatformDb db = ShareSDK.getPlatform(platName).getDb();
                String nickname = db.getUserName();
                String avatar = db.getUserIcon();
                String sex = db.getUserGender();
                String openid = db.getUserId();
                // unionid has no dedicated PlatformDb getter here, so it is read by key from the
                // JSON string that exportData returns.
                String unionid = GsonUtils.getStringFromJSON(db.exportData(), "unionid");
                ShareLoginBean shareLoginBean = new ShareLoginBean();
                shareLoginBean.setOpenid(openid);
                shareLoginBean.setUnionid(unionid);
                shareLoginBean.setNickname(nickname);
                shareLoginBean.setAvatar(avatar);
                shareLoginBean.setSex(sex);
                // province and city are never set here, so the bean handed to the listener has
                // them as null.
                loginListener.onShareLoginCallBack(AUTH_SUCCESS, platName, shareLoginBean);
                break;
        }
        return false;
    }


    /**
     * A single callback covers every outcome. As sent from this class, shareLoginRes is non-null
     * only with AUTH_SUCCESS and null with every other code.
     */
    public interface ShareLoginListener {
        void onShareLoginCallBack(int type, String name, ShareLoginBean shareLoginRes);
    }

    /**
     * Serializable, so an instance can be put into an Intent extra or a Bundle.
     */
    public static class ShareLoginBean implements Serializable {
        /**
         * 第三方账号联合id
         */
        private String unionid;
        /**
         * 第三方账号id
         */
        private String openid;
        /**
         * 第三方账号昵称
         */
        private String nickname;
        /**
         * 第三方账号头像
         */
        private String avatar;
        /**
         * 第三方账号性别
         */
        private String sex;
        /**
         * 第三方账号省份
         */
        private String province;
        /**
         * 第三方账号城市
         */
        private String city;

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        @Override
        public String toString() {
            return "ShareLoginBean{" +
                    "unionid='" + unionid + '\'' +
                    ", openid='" + openid + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", sex='" + sex + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }
}
