/*
 * Checks a server for a newer build of the app, asks the user, downloads the package to external
 * storage and hands it to the system installer only if its signatures match the installed app.
 * start records the installed version, then posts getApiData to the main looper after ten seconds.
 * getApiData posts an empty JSON body and, when the first entry returned is newer, stores its
 * message, URL and name in the singleton's fields and calls promptUser. The dialog's button calls
 * download, which needs write-storage permission; without it the user is sent to a settings
 * screen, and an activity-lifecycle callback retries download once the next activity resumes. When
 * the download finishes, install checks the signatures before launching the installer.
 */
package com.zenvalio.lexiangwuxian.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.api.ApiConstants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;

public class UpdateHelper {

    /**
     * Lazily created by getInstance; it keeps the Application given to start, which download and
     * the signature check read.
     */
    @SuppressLint("StaticFieldLeak")
    private static UpdateHelper updateHelper;                       // 单例
    private Application application = null;                         // context
    private String verName = null;                                  // app 当前的版本号名
    /**
     * Defaults to Integer.MAX_VALUE so that, if start cannot read package info, no server
     * versionCode can be greater and no update is offered.
     */
    private Integer verCode = Integer.MAX_VALUE;                    // app 当前的版本号
    private String packName = "com.zenvalio.lexiangwuxian";             // app 当前的包名
    /**
     * Set when the user is sent to settings for storage permission; the lifecycle callback clears
     * it and retries download on the next resumed activity.
     */
    private Boolean isAgainUpdate = false;
    /**
     * These four fields are written by the getApiData response and read later by promptUser
     * (message, name) and download (URL path, file name).
     */
    private String updateMsg = "";
    private String apkUrl = "";
    private String versionName = "";
    /**
     * Server-side version code; it also names the file, e.g. 42 gives lxwx_42.apk.
     */
    private int versionCode = 0;

    /**
     * Acts only on onActivityResumed while isAgainUpdate is true, clearing the flag and removing
     * itself so each trip to settings causes at most one retry.
     */
    private AlcHelper.AlcCallback alcCallback = new AlcHelper.AlcCallback() {
        @Override
        public void onCall(String event, Activity activity, Bundle data) {
            if ("onActivityResumed".equalsIgnoreCase(event)) {
                if (isAgainUpdate) {
                    isAgainUpdate = false;
                    download();
                    AlcHelper.getInstance().removeCallback(alcCallback);
                }
            }
        }
    };

    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public static synchronized UpdateHelper getInstance() {
        if (null == updateHelper) {
            updateHelper = new UpdateHelper();
        }
        return updateHelper;
    }

    /**
     * Must run before the other steps: it stores the application that download and
     * isSignedLikeInstalledApp use. If package info is unavailable, verName stays null and verCode
     * stays Integer.MAX_VALUE.
     */
    public void start(AppApplication application) {
        this.application = application;
        // 获取版本信息
        PackageInfo packageInfo = getPackageInfo(application);
        if (null != packageInfo) {
            this.verName = packageInfo.versionName;
            this.verCode = packageInfo.versionCode;
            this.packName = packageInfo.packageName;
        }
        // 检查更新
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getApiData();
            }
        }, 10 * 1000);
    }

    /**
     * Every request carries the stored token and client id; the client version header falls back
     * to AppConstant.APP_VERSION when start could not read verName.
     */
    private <T> PostRequest<T> getOkGo(String url) {
        return OkGo.<T>post(url)
                .headers("Content-Type", "application/json;charset=utf-8")
                .headers("token-value", SPUtils.getInstance().getString(AppConstant.TOKEN))
                .headers("clientType", "android")
                .headers("clientVersion", verName == null ? AppConstant.APP_VERSION : verName)
                .headers("clientId", SPUtils.getInstance().getString(AppConstant.CLIENT_ID));
    }

    /**
     * Returns null instead of throwing, which start treats as keeping its defaults.
     */
    private PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void getApiData() {
        // 更新地址
    	String updateUrl = ApiConstants.BASE_URL + ApiConstants.API_NEWEST_APK;
    	// The request is tagged with this singleton and sends an empty JSON object as its body.
    	getOkGo(updateUrl).tag(this).upJson("{}").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // A missing code defaults to -1, so the response is logged instead of parsed.
                    int code = jsonObject.optInt("code", -1);
                    if (0 == code) {
                        // Only the first element of data is read; if data is missing, the
                        // resulting NullPointerException is caught below and logged.
                        JSONObject dataObj = jsonObject.optJSONArray("data").optJSONObject(0);
                        versionCode = dataObj.optInt("versionCode", 0);
                        // Example: installed verCode 5 and server versionCode 6 prompts the user;
                        // 5 against 5 does nothing, though versionCode is still overwritten.
                        if (versionCode > verCode) {
                            updateMsg = dataObj.optString("updateMsg", "");
                            apkUrl = dataObj.optString("apkUrl", "");
                            versionName = dataObj.optString("versionName", "");
                            promptUser();
                        }
                    } else {
                        Log.e("getApiData", res);
                    }
                } catch (Exception e) {
                    Log.e("getApiData", e.getMessage());
                }
            }

            // Network failures get only the library's default handling; no retry is scheduled.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void promptUser() {
        // If no activity is current, the update offer is dropped until the next start.
        final Activity currentActivity = AlcHelper.getInstance().getCurrentActivity();
        if (null != currentActivity) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // There is no negative button; the user dismisses the dialog by touching
                    // outside it or going back.
                    AlertDialog dialog = new AlertDialog.Builder(currentActivity)
                            .setTitle("获取到新的版本\t" + versionName)
                            .setMessage(updateMsg)
                            .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    download();
                                }
                            })
                            .create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The button only exists after show, so the colour is set afterwards.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                }
            });
        }
    }

    /**
     * Without a current activity the permission check and toast are skipped and the download goes
     * straight ahead.
     */
    private void download() {

        final Activity currentActivity = AlcHelper.getInstance().getCurrentActivity();
        if (null != currentActivity) {
            // Checked against the application context, so the result does not depend on which
            // activity is current.
            if (ActivityCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog dialog = new AlertDialog.Builder(currentActivity)
                        .setTitle("系统提示")
                        .setMessage("APP需要《存储权限》才能更新")
                        .setPositiveButton("设置权限", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The flag and callback are set before leaving for settings so
                                // that returning to the app triggers the retry.
                                isAgainUpdate = true;
                                AlcHelper.getInstance().addCallback(alcCallback);
                                // 跳转到应用的权限界面
                                new SettingPageHelper(currentActivity).goSettingPage();
                            }
                        })
                        .create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                // Nothing is downloaded here; the retry comes from the lifecycle callback after
                // the user returns.
                return;
            } else {
                // 这里不显示下载进度哦
                Toast.makeText(currentActivity, "APP在后台更新 ...", Toast.LENGTH_SHORT).show();
            }
        }
        // Files go in a folder under the external storage root, named by the server versionCode.
        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/las";
        String apkName = "lxwx_" + versionCode + ".apk";
        File fileDir = new File(downloadPath);
        if (!fileDir.exists() || fileDir.isFile()) {
            fileDir.mkdirs();
        }
        File apkFile = new File(downloadPath + "/" + apkName);
        // Removes any earlier file with the same name before the new download starts.
        if (apkFile.exists() && apkFile.isFile()) {
            apkFile.delete();
        }
        // 安装包下载地址
        String url = "http://app.lexiangwx.com/" + apkUrl;
        GetRequest<File> request = OkGo.get(url);
        // The task is keyed by this class's name and given the highest priority.
        DownloadTask task = OkDownload.request(getClass().getName(), request)
                .priority(Integer.MAX_VALUE)
                .folder(downloadPath)
                .fileName(apkName);
        task.save();
        task.register(new DownloadListener(getClass().getName()) {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
                // fraction runs from 0 to 1, so 0.25 logs 25.0.
                Log.e("download", "下载: " + progress.fraction * 100);
            }

            @Override
            public void onError(Progress progress) {
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // Installation runs only after a completed download, using the path the download
                // manager reports.
                install(progress.filePath);
            }

            @Override
            public void onRemove(Progress progress) {
            }
        });
        task.start();
    }

    /**
     * A package that fails the signature check is deleted and never offered to the installer; a
     * valid one still needs a current activity to launch.
     */
    private void install(final String path) {
        Log.e("install", "安装包文件路径: " + path);
        if (!isSignedLikeInstalledApp(path)) {
            Log.e("install", "安装包签名不匹配: " + path);
            new File(path).delete();
            return;
        }
        final Activity currentActivity = AlcHelper.getInstance().getCurrentActivity();
        if (null != currentActivity) {

            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Added because the installer is started as a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 在AndroidManifest中的android:authorities值
                        // 声明此authorities属性为要加载的AndroidManifest.xml文件的节点
                        Uri apkUri = FileProvider.getUriForFile(currentActivity, "com.zenvalio.lexiangwuxian.fileprovider", new File(path));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 授予目录临时共享权限
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");// 设置Uri和类型
                        currentActivity.startActivity(intent);
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        currentActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * True only when the archive's package name equals this app's, both signature arrays are
     * non-empty, and they are equal as sets, so order does not matter.
     */
    private boolean isSignedLikeInstalledApp(String path) {
        if (null == application || null == path) {
            return false;
        }
        PackageManager pm = application.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, which
        // fails the check.
        if (null == archiveInfo || null == archiveInfo.signatures || archiveInfo.signatures.length == 0
                || !application.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
            if (null == installedInfo.signatures || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转到各厂商的权限设置页面
     */
    private class SettingPageHelper {

        /**
         * Used both to start the settings screens and to supply this app's package name.
         */
        private Activity activity;

        public SettingPageHelper(Activity activity) {
            this.activity = activity;
        }

        /**
         * 跳转到权限设置页面
         */
        public void goSettingPage() {

            // Compares the lowercased device brand against a few vendor names; any other brand
            // goes straight to the standard application-details screen.
            String brand = Build.BRAND;//手机品牌
            if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                gotoMiuiPermission();//小米
            } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                gotoMeizuPermission();
            } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {//华为
                gotoHuaweiPermission();
            } else {
                activity.startActivity(getAppDetailSettingIntent());
            }
        }

        /**
         * 跳转到miui的权限管理页面
         */
        private void gotoMiuiPermission() {
            // Tries one vendor editor activity, then an alternative one, then the
            // application-details screen; startActivity throws when a component is absent, which
            // moves on to the next attempt.
            try {
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                localIntent.putExtra("extra_pkgname", activity.getPackageName());
                activity.startActivity(localIntent);
            } catch (Exception e) {
                try {
                    Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    localIntent.putExtra("extra_pkgname", activity.getPackageName());
                    activity.startActivity(localIntent);
                } catch (Exception e1) { // 否则跳转到应用详情
                    activity.startActivity(getAppDetailSettingIntent());
                }
            }
        }

        /**
         * 跳转到魅族的权限管理系统
         */
        private void gotoMeizuPermission() {

            try {
                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", "com.zenvalio.lexiangwuxian");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                activity.startActivity(getAppDetailSettingIntent());
            }

        }

        /**
         * 华为的权限管理页面
         */
        private void gotoHuaweiPermission() {
            try {
                Intent intent = new Intent();
                // The explicit component is started in a new task; if it is absent, the catch
                // falls back to application details.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                intent.setComponent(comp);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                activity.startActivity(getAppDetailSettingIntent());

            }
        }

        /**
         * 获取应用详情页面intent
         */
        private Intent getAppDetailSettingIntent() {

            // The last fallback for every branch: the standard app-details settings action,
            // targeted at this app through a package: URI.
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            return localIntent;

        }

    }

}
