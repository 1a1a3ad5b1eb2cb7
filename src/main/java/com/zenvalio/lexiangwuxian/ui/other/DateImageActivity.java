/*
 * Shows one picture whose address comes from the "JSON_OBJECT" intent extra, and lets the user
 * close the screen or save the picture to the gallery. initView parses the extra, has Glide load
 * the picture into mImageIv and wires the two buttons. saveImage later reads the bitmap back from
 * that same ImageView, so saving works only after the load has finished.
 */
package com.zenvalio.lexiangwuxian.ui.other;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.DateImageHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日一图：显示 "JSON_OBJECT" 里 url 指向的图片，可保存到相册
 */
public class DateImageActivity extends BaseActivity {
    /**
     * Image paths in the daily-image reply are relative to the app's file host.
     */
    private static final String IMAGE_HOST = "http://app.example/";

    /**
     * The only holder of the loaded picture; saveImage takes the bitmap from this view's drawable.
     */
    private ImageView mImageIv;

    @Override
    public int getLayoutId() {
        return R.layout.act_date_image;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mImageIv = (ImageView) findViewById(R.id.act_date_image_iv);
        String url = null;
        try {
            // The catch covers a missing extra (NullPointerException) and text that is not a JSON
            // object; both leave url null, so nothing is loaded.
            url = new JSONObject(getIntent().getStringExtra("JSON_OBJECT")).optString("url", null);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // A relative path gets IMAGE_HOST in front, e.g. "img/a.jpg" becomes IMAGE_HOST +
        // "img/a.jpg"; anything starting with "http", https included, is used as given.
        if (url != null && !url.isEmpty()) {
            // Loaded as a Bitmap so the save button can hand the picture on as it is shown.
            Glide.with(this).load(url.startsWith("http") ? url : IMAGE_HOST + url).asBitmap().into(mImageIv);
        }
        findViewById(R.id.act_date_image_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.act_date_image_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    private void saveImage() {
        Drawable drawable = mImageIv.getDrawable();
        // Until Glide delivers the bitmap the drawable is null or of another type, so the user is
        // told to wait instead.
        if (!(drawable instanceof BitmapDrawable)) {
            showShortToast("图片还未加载完成");
            return;
        }
        DateImageHelper.saveImageToGallery(this, ((BitmapDrawable) drawable).getBitmap());
        showShortToast("图片已保存到相册");
    }
}
