// Stand-in for OkGo's BitmapCallback (com.lzy.okgo.callback.BitmapCallback): the body decoded as an image.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        // Decodes at full size, where the library's converter scales down to a maximum width and
        // height.
        Bitmap bitmap = response.body() == null ? null : BitmapFactory.decodeStream(response.body().byteStream());
        if (bitmap == null) {
            throw new IOException("not an image: " + response.request().url());
        }
        return bitmap;
    }
}
