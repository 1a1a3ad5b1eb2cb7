// Stand-in for the image picker's loader hook (com.yuyh.library.imgsel.ImageLoader): the app draws each thumbnail.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
