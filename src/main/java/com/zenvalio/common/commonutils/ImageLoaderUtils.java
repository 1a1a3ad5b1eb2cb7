/*
 * Thin Glide wrappers that load a URL into an ImageView with a placeholder. Every method except
 * displayWithoutSplit first passes the URL through splitUrl, and displayRound crops the image to a
 * circle with CircleTransform.
 */
package com.zenvalio.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片加载（Glide）。display系列先用splitUrl整理地址，displayWithoutSplit原样加载（本地图片）
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(splitUrl(url)).placeholder(placeholder).error(error).crossFade().into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(splitUrl(url)).placeholder(android.R.color.darker_gray).crossFade().into(imageView);
    }

    public static void displayWithoutSplit(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(android.R.color.darker_gray).crossFade().into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(splitUrl(url)).placeholder(android.R.color.darker_gray)
                .transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * 地址里出现多个"http"时（例如第三方头像的完整地址又被拼上了图片域名），只保留最后一个完整地址
     */
    public static String splitUrl(String url) {
        if (url == null) {
            return null;
        }
        int start = Math.max(url.lastIndexOf("http://"), url.lastIndexOf("https://"));
        // Zero means the only scheme is at the start, so the URL is returned as is; the same
        // happens for a URL with no scheme.
        return start > 0 ? url.substring(start) : url;
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Crops the centre square: a 200x300 source gives size 200 and a vertical offset of
            // 50.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            // Reuses a pooled bitmap when Glide has one of this size, and otherwise allocates a
            // new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint();
            // The clamped shader paints the square's pixels, and the anti-aliased circle of radius
            // size/2, centred at (r, r), keeps only the disc.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id to tell transformations apart when caching.
            return "ImageLoaderUtils.CircleTransform";
        }
    }
}
