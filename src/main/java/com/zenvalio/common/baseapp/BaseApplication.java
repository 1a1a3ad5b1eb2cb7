/*
 * Keeps the running Application in a static field so code without a Context can get one.
 * getAppContext returns null until onCreate has run.
 */
package com.zenvalio.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Application基类：供工具类取全局Context
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
