// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): url, tag and headers, run through okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        // The tag is kept but never set on the okhttp request, so unlike OkGo nothing can cancel
        // calls by it.
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** The okhttp request for this one: method and body come from the subclass. */
    public okhttp3.Request toOkRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return fill(builder).build();
    }

    protected abstract okhttp3.Request.Builder fill(okhttp3.Request.Builder builder);

    /** Runs the request in the background; the callback hears of the result on the main thread. */
    public void execute(AbsCallback<?> callback) {
        enqueue(callback);
    }

    private <C> void enqueue(final AbsCallback<C> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(toOkRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<C>(-1, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " " + url);
                    }
                    deliver(callback, new Response<C>(raw.code(), callback.convertResponse(raw), null), true);
                } catch (Throwable t) {
                    deliver(callback, new Response<C>(raw.code(), null, t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    /**
     * Only onSuccess or onError is called here; the library also calls onStart before and onFinish
     * after every request.
     */
    private static <C> void deliver(final AbsCallback<C> callback, final Response<C> response, final boolean ok) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
