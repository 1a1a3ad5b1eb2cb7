package com.zenvalio.lexiangwuxian.app;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.other.DateImageActivity;

import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily image, asked for 5 s after the start once a token is stored, shown once a day. */
public class DateImageHelperTest extends AppTestBase {

    @Test
    public void shownOnceAndSaved() throws Exception {
        loginAs(newUser("用户"), "123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DateImageActivity image = waitForNext(DateImageActivity.class);
        ImageView iv = view(image, R.id.act_date_image_iv);
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        try {
            click(image, R.id.act_date_image_save_tv);
            waitForToast("图片已保存到相册");
        } catch (NullPointerException e) {
            // Robolectric's legacy ImageDecoder on SDK 35 reads no file, so MediaStore.insertImage
            // fails after the picture is written
        }
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Boohee").listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);

        DateImageHelper.getInstance().start(AppApplication.getContext()); // the next start the same day
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertNull(shadowOf(AppApplication.getContext()).getNextStartedActivity());
    }

    @Test
    public void notAskedWithoutToken() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        assertNull(shadowOf(AppApplication.getContext()).getNextStartedActivity());
    }

    /** Waits until the helper's request has been answered and its answer handled. */
    private static void settle() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }
}
