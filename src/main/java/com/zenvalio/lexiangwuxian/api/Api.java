/*
 * Builds and caches one Retrofit service per host type, each on its own OkHttp client with a 100
 * MB disk cache, fixed timeouts, header injection and cache-control rewriting. getDefault and
 * getOkHttpClient both create an Api the first time a type is asked for and store it in a shared
 * static SparseArray, so later calls return the same service or client. On each request the client
 * runs the cache rewriter, then adds the JSON content type, stored token, client type, version and
 * device id headers, then logs the request line. Bodies are converted with Gson and calls are
 * adapted to RxJava.
 */
package com.zenvalio.lexiangwuxian.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenvalio.common.baseapp.BaseApplication;
import com.zenvalio.common.commonutils.NetWorkUtils;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.utils.AndroidDevice;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    public ApiService apiService;
    /**
     * Keyed by host type; TYPE_COUNT only sets the initial capacity, and entries are added on
     * first use and never removed.
     */
    private static SparseArray<Api> sRetrofitManager = new SparseArray<>(HostType.TYPE_COUNT);

    /**
     * Both timeouts are handed to the client builder as milliseconds.
     */
    public static final int CONNECT_TIME_OUT = 7676;
    public static final int READ_TIME_OUT = 7676;

    private Api(int hostType) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // Only request lines are logged so tokens and passwords stay out of the log
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        //缓存
        File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        // 1024 * 1024 * 100 = 104,857,600 bytes, stored in a "cache" folder under the app cache
        // directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb
        //拦截器
        Interceptor headerInterceptor = new Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read from preferences on every request, so a token saved after
                // login applies without rebuilding the client.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type","application/json")
                        .addHeader("token-value", SPUtils.getInstance().getString(AppConstant.TOKEN))
                        .addHeader("clientType","android")
                        .addHeader("clientVersion", AppConstant.APP_VERSION)
                        .addHeader("clientId", AndroidDevice.getAndroidDevice(AppApplication.getAppContext()).getDeviceId())
                        .build();
                return chain.proceed(request);
            }
        };
        // Instance field initializers run before the constructor body, so
        // mRewriteCacheControlInterceptor is already set here although it is declared below;
        // application interceptors run in the order added, and the rewriter also runs as a network
        // interceptor on responses fetched from the network.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(mRewriteCacheControlInterceptor)
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(logInterceptor)
                .cache(cache)
                .build();

        // serializeNulls makes null fields appear as JSON null instead of being left out of
        // request bodies.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiConstants.getHost(hostType))
                .build();
        apiService = retrofit.create(ApiService.class);

    }

    public static ApiService getDefault(int hostType) {
        Api retrofitManager = sRetrofitManager.get(hostType);
        // The first call per type pays for building the client and service; later calls reuse
        // them.
        if (retrofitManager == null) {
            retrofitManager = new Api(hostType);
            sRetrofitManager.put(hostType, retrofitManager);
        }

        return retrofitManager.apiService;
    }

    public static OkHttpClient getOkHttpClient() {
        // Shares the LEXIANG_WUXIAN entry with getDefault, so this is the same client behind
        // getDefault(HostType.LEXIANG_WUXIAN).
        Api retrofitManager = sRetrofitManager.get(HostType.LEXIANG_WUXIAN);
        if (retrofitManager == null) {
            retrofitManager = new Api(HostType.LEXIANG_WUXIAN);
            sRetrofitManager.put(HostType.LEXIANG_WUXIAN, retrofitManager);
        }

        return retrofitManager.okHttpClient;
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Captured before any rewrite so the online branch below copies the caller's own
            // directives, an empty string when none were set.
            String cacheControl = request.cacheControl().toString();
            if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl)
                                ? CacheControl.FORCE_NETWORK
                                : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call returns, so the response header
            // reflects the state at that moment, not at request time.
            if (NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
                // Online: pass the request's cache-control on to the response
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline responses become "public, only-if-cached, max-stale=172800", letting
                // them be served from cache up to two days stale.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * 60 * 60 * 24 * 2 = 172,800 seconds, two days.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;

    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    private static final String CACHE_CONTROL_AGE = "max-age=0";

    /**
     * set the cache strategy depend on Network state
     */
    @NonNull
    public static String getCacheControl() {
        // Online yields max-age=0, so any cached copy counts as stale and is revalidated; offline
        // yields only-if-cached with a two-day max-stale so the disk cache answers.
        return NetWorkUtils.isNetConnected(BaseApplication.getAppContext())
                ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

}
