/*
 * Fetches the day's image entries from the server five seconds after start, but only if a login
 * token is stored, and may open DateImageActivity over the current activity. getApiData posts
 * today's date with auth headers. handlerApiData splits the returned array into holiday and
 * ordinary entries, picks one, and skips it if its _id is already flagged "true" in
 * SharedPreferences. It relies on AlcHelper for the foreground activity and on AppApplication
 * having stored TOKEN and CLIENT_ID. saveImageToGallery is a separate static utility that writes a
 * bitmap as a JPEG.
 */
package com.zenvalio.lexiangwuxian.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.api.ApiConstants;
import com.zenvalio.lexiangwuxian.ui.other.DateImageActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateImageHelper {

    @SuppressLint("StaticFieldLeak")
    private static DateImageHelper dateImageHelper;
    /**
     * Read once in init; the request headers read the token again from SPUtils.
     */
    private String tokenValue = null;
    /**
     * Set in start; getOkGo needs it for package info, so start must run first.
     */
    private Application application;

    public static synchronized DateImageHelper getInstance() {
        if (dateImageHelper == null) {
            dateImageHelper = new DateImageHelper();
        }
        return dateImageHelper;
    }

    public void start(AppApplication application) {
        this.application = application;
        // init runs on the main thread 5000 ms (5 * 1000) after start returns.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 5 * 1000);
    }

    private void init() {
        tokenValue = SPUtils.getInstance().getString(AppConstant.TOKEN);
        // A missing or empty token skips the request completely.
        if (tokenValue != null && tokenValue.length() > 0) {
            getApiData();
        } else {
            Log.e("DateImageHelper", "没有登录,不获取每日一图");
        }
    }

    /**
     * Returns null when the app's own package info cannot be found. Otherwise it returns a JSON
     * POST whose headers carry the stored token, the client type, the app version name and the
     * stored client id.
     */
    private <T> PostRequest<T> getOkGo(String url) {
        String versionName = null;
        try {
            versionName = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return OkGo.<T>post(url)
                .headers("Content-Type", "application/json;charset=utf-8")
                .headers("token-value", SPUtils.getInstance().getString(AppConstant.TOKEN))
                .headers("clientType", "android")
                .headers("clientVersion", versionName)
                .headers("clientId", SPUtils.getInstance().getString(AppConstant.CLIENT_ID));
    }

    @SuppressLint("SimpleDateFormat")
    private void getApiData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the yyyy-MM-dd pattern in the device's default time zone.
            jsonObject.put("dateString", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConstants.BASE_URL + ApiConstants.API_DATE_IMG_BY_APP;
        this.<String>getOkGo(url)
                .tag(DateImageHelper.this)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A missing code defaults to -1 and is treated as failure. Only 0 goes
                            // on, and only with a non-empty data array.
                            int code = jsonObject.optInt("code", -1);
                            if (code == 0) {
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    handlerApiData(jsonArray);
                                }
                            } else {
                                Log.e("getApiData", body);
                            }
                        } catch (Exception e) {
                            Log.e("getApiData", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private JSONArray getHolidayList(JSONArray jsonArray) {
        JSONArray holidayJsonArray = new JSONArray();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // An entry without a holiday field counts as ordinary here.
                Boolean holiday = jsonObject.optBoolean("holiday", false);
                if (holiday) {
                    holidayJsonArray.put(jsonObject);
                }
            }
        } catch (JSONException e) {
            Log.e("getHolidayList", e.getLocalizedMessage());
        }
        return holidayJsonArray;
    }

    private JSONObject getDateImage(JSONArray jsonArray) {
        JSONObject dateImageJsonObject = null;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Here a missing holiday field defaults to true, so such entries are skipped. The
                // loop keeps overwriting: for [A ordinary, B holiday, C ordinary] it returns C.
                Boolean holiday = jsonObject.optBoolean("holiday", true);
                if (!holiday) {
                    dateImageJsonObject = jsonObject;
                }
            }
        } catch (JSONException e) {
            Log.e("getHolidayList", e.getLocalizedMessage());
        }
        return dateImageJsonObject;
    }

    /**
     * showTime is compared with System.currentTimeMillis. The method returns false when there is
     * no ordinary entry, or when any holiday entry's showTime has passed; a missing showTime of 0
     * always counts as passed. Example: with now at 1000 and holiday showTimes 2000 and 500, the
     * second entry returns false.
     */
    private boolean isShowDateImage(JSONObject jsonObject, JSONArray holidayJsonArray) {
        if (jsonObject == null) {
            return false;
        }
        if (holidayJsonArray != null && holidayJsonArray.length() > 0) {
            try {
                long now = System.currentTimeMillis();
                for (int i = 0; i < holidayJsonArray.length(); i++) {
                    JSONObject jsonObjectItem = holidayJsonArray.getJSONObject(i);
                    long showTime = jsonObjectItem.optLong("showTime", 0);
                    if (showTime < now) {
                        return false;
                    }
                }
                return true;
            } catch (JSONException e) {
                Log.e("isShowDateImage", e.getLocalizedMessage());
            }
            return true;
        }
        return true;
    }

    /**
     * Returns the first holiday entry, in array order, whose showTime has passed, or null if there
     * is none.
     */
    private JSONObject getWhenHolidayDateImage(JSONArray holidayJsonArray) {
        try {
            long now = System.currentTimeMillis();
            for (int i = 0; i < holidayJsonArray.length(); i++) {
                JSONObject jsonObject = holidayJsonArray.getJSONObject(i);
                long showTime = jsonObject.optLong("showTime", 0);
                if (showTime < now) {
                    return jsonObject;
                }
            }
        } catch (JSONException e) {
            Log.e("getWhenHolidayDateImage", e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * The flag is stored under the entry's _id as a string and reads as "false" if it was never
     * written.
     */
    private boolean isAlreadyShow(JSONObject jsonObject) {
        String _id = jsonObject.optString("_id", "");
        String val = SPUtils.getInstance().getString(_id, "false");
        return "true".equalsIgnoreCase(val);
    }

    /**
     * Synchronized on this instance, so overlapping responses are handled one at a time. A holiday
     * that has reached its showTime takes the place of the ordinary entry. Example: with ordinary
     * C and holiday H whose showTime has passed, isShow is false and H is used.
     */
    private synchronized void handlerApiData(JSONArray jsonArray) {
        JSONArray holidayJsonArray = getHolidayList(jsonArray);
        JSONObject jsonObject = getDateImage(jsonArray);
        boolean isShow = isShowDateImage(jsonObject, holidayJsonArray);
        if (!isShow) {
            jsonObject = getWhenHolidayDateImage(holidayJsonArray);
        }
        if (jsonObject == null) {
            return;
        }
        if (isAlreadyShow(jsonObject)) {
            return;
        }
        String _id = jsonObject.optString("_id", "");
        // The flag is written only when a launch was posted. With no current activity nothing is
        // stored, so the entry can be tried again on a later start.
        if (showDateImage(jsonObject)) {
            SPUtils.getInstance().put(_id, "true");
        }
    }

    /**
     * true means the launch was posted to the UI thread, not that the activity is showing yet.
     */
    private boolean showDateImage(final JSONObject jsonObject) {
        {
            final Activity currentActivity = AlcHelper.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return false;
            }
            // runOnUiThread runs the Runnable at once if already on the UI thread, or posts it
            // otherwise.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(currentActivity, DateImageActivity.class);
                    intent.putExtra("JSON_OBJECT", jsonObject.toString());
                    currentActivity.startActivity(intent);
                    // Custom enter animation with 0 for the exit, so the current activity gets no
                    // exit animation.
                    currentActivity.overridePendingTransition(R.anim.activity_open, 0);
                }
            });
        }
        return true;
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        // Writes into a Boohee folder at the external storage root, naming each file by the
        // current millisecond.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        try {
            // insertImage throws FileNotFoundException if the file is absent, so a failed write
            // above ends here without the broadcast.
            MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
