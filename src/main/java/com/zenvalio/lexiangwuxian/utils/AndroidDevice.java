/*
 * Gives the app one device id that stays the same across launches. The first construction reads a
 * stored id from the "android_device" preferences. When none is stored, it derives one from
 * ANDROID_ID, or picks a random UUID when ANDROID_ID is empty or the known shared value, and
 * stores the result. getAndroidDevice keeps one instance per process, so getDeviceId returns the
 * value fixed at that first construction.
 */
package com.zenvalio.lexiangwuxian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备信息：提供一个稳定的设备id，第一次生成后保存在 SharedPreferences 中
 */
public class AndroidDevice {
    private static final String PREFS_NAME = "android_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /**
     * ANDROID_ID value shared by many devices of one old Android release, so it is not used.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static AndroidDevice sInstance;
    private final String mDeviceId;

    private AndroidDevice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID yields the same id
                // again after the stored value is cleared.
                id = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString();
            } else {
                id = UUID.randomUUID().toString();
            }
            // apply writes in the background; mDeviceId is set from id right away and does not
            // wait for the write.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        mDeviceId = id;
    }

    public static synchronized AndroidDevice getAndroidDevice(Context context) {
        if (sInstance == null) {
            // The context is used only inside the constructor; the first caller's context decides
            // which preferences are read, and later callers' contexts are ignored.
            sInstance = new AndroidDevice(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}
