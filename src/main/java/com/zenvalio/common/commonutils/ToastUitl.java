/*
 * Shows toasts with the application context from BaseApplication, so callers need no Activity. It
 * relies on BaseApplication.onCreate having already run.
 */
package com.zenvalio.common.commonutils;

import android.widget.Toast;

import com.zenvalio.common.baseapp.BaseApplication;

/**
 * Toast统一管理
 */
public class ToastUitl {

    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
