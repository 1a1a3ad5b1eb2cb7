// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): sign-in platforms that answer from the settings
// below, never from a network.
package cn.sharesdk.framework;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /**
     * What sign-in answers: "complete", "error" or "cancel". Keys "answer", "userId", "userName",
     * "userIcon", "userGender", "unionid", each also as "PlatformName.key" for one platform. Unset
     * keys fall back to the system properties "sharesdk.key" / "sharesdk.PlatformName.key".
     */
    public static final Map<String, String> settings = new HashMap<>();
    private static final Map<String, Platform> platforms = new HashMap<>();

    /** Null before MobSDK.init or for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        if (MobSDK.getContext() == null || name == null) {
            return null;
        }
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    static String setting(String platform, String key, String def) {
        String value = settings.get(platform + "." + key);
        if (value == null) {
            value = settings.get(key);
        }
        if (value == null) {
            value = System.getProperty("sharesdk." + platform + "." + key, System.getProperty("sharesdk." + key, def));
        }
        return value;
    }
}
