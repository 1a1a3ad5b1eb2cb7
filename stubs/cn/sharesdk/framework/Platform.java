// Stand-in for a ShareSDK platform (cn.sharesdk.framework.Platform): showUser answers through the listener
// as ShareSDK.settings say and fills the PlatformDb.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once from ShareSDK settings, with no authorization or network step, unlike
     * ShareSDK, which authorizes with the platform first. ssoDisabled is stored but never read.
     */
    public void showUser(String account) {
        String name = getName();
        String answer = ShareSDK.setting(name, "answer", "complete");
        if (listener == null) {
            return;
        }
        if ("error".equals(answer)) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable(name + " 授权失败"));
        } else if ("cancel".equals(answer)) {
            listener.onCancel(this, ACTION_USER_INFOR);
        } else {
            String userId = ShareSDK.setting(name, "userId", name.toLowerCase() + "-openid");
            db.put("userID", userId);
            db.put("nickname", ShareSDK.setting(name, "userName", name + "用户"));
            db.put("icon", ShareSDK.setting(name, "userIcon", ""));
            db.put("gender", ShareSDK.setting(name, "userGender", "m"));
            db.put("unionid", ShareSDK.setting(name, "unionid", userId));
            db.put("token", name.toLowerCase() + "-token-" + userId);
            listener.onComplete(this, ACTION_USER_INFOR, db.copy());
        }
    }
}
