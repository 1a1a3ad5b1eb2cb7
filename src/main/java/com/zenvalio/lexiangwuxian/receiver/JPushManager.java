package com.zenvalio.lexiangwuxian.receiver;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送管理：初始化、停止、恢复推送，设置别名和标签
 */
public class JPushManager {
    private static final String TAG = "JPushManager";
    /**
     * Sequence numbers the push service echoes back with each alias or tag result.
     */
    private static final int SEQUENCE_ALIAS = 1;
    private static final int SEQUENCE_TAGS = 2;

    private Context mContext;

    public JPushManager(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);
    }

    public void stopJPush() {
        JPushInterface.stopPush(mContext);
    }

    public void resumeJPush() {
        JPushInterface.resumePush(mContext);
    }

    /**
     * Binds this device to the account; tags are the user's role ids; null clears them.
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        Log.d(TAG, "setAliasAndTags: " + alias + " " + tags);
        JPushInterface.setAlias(mContext, SEQUENCE_ALIAS, alias);
        JPushInterface.setTags(mContext, SEQUENCE_TAGS, tags != null ? tags : new HashSet<String>());
    }
}
