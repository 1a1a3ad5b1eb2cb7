/*
 * Checks the update dialog after a login: each test advances the main looper's clock 10 s, then
 * waits for the dialog offering 4.0.9. Without the storage permission, accepting leads to a second
 * prompt and the settings page, and the download starts only once the permission is granted and
 * the main screen resumes; with no signatures arranged, the finished APK is deleted and no install
 * starts. With the permission granted and matching signatures faked for the installed package and
 * the archive, the download ends in an install intent.
 */
package com.zenvalio.lexiangwuxian.app;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check 10 s after the start: the dialog, the permission, the download and its signature check. */
public class UpdateHelperTest extends AppTestBase {

    @Test
    public void asksForStorageThenDeletesAForeignApk() {
        MainActivity main = loginAs(newUser("用户"), "123456");
        AlertDialog offer = offer();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("1. 新增理财师专栏"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog ask = waitForDialog("系统提示");
        assertTrue(texts(ask.getWindow().getDecorView()).contains("APP需要《存储权限》才能更新"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The prompt's positive button opens the app's details settings, and the missing toast
        // shows no download has begun.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
        assertFalse("APP在后台更新 ...".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(AppApplication.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting and then resuming the main screen stands in for the user coming back from
        // settings; only after this resume does the download toast appear.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back from the settings
        waitForToast("APP在后台更新 ...");
        // The wait ends only when the progress says FINISH and the file is already gone, so the
        // deletion is part of the condition.
        waitFor(() -> task().progress.status == Progress.FINISH && !apk().exists());
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
    }

    @Test
    public void offersAnApkSignedLikeTheAppForInstall() {
        loginAs(newUser("用户"), "123456");
        PackageManager pm = AppApplication.getContext().getPackageManager();
        // One array goes to both the installed package and the archive info, so their signatures
        // compare equal.
        Signature[] ours = {new Signature("0102030405")};
        shadowOf(pm).getInternalMutablePackageInfo(AppApplication.getContext().getPackageName()).signatures = ours;
        PackageInfo archive = new PackageInfo();
        archive.packageName = AppApplication.getContext().getPackageName();
        archive.signatures = ours;
        // The archive info is registered under the path apk() names, where the download writes, so
        // looking up that file returns it.
        shadowOf(pm).setPackageArchiveInfo(apk().getPath(), archive);
        shadowOf(AppApplication.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("APP在后台更新 ...");
        Intent[] install = new Intent[1];
        // The one-element array carries the intent out of the lambda, because nextStarted()
        // removes each intent it reads.
        waitFor(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("content://com.zenvalio.lexiangwuxian.fileprovider/external/las/lxwx_409.apk",
                install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(apk().isFile());
    }

    /** The check runs 10 s after the start and finds 4.0.9 newer than the installed app. */
    private static AlertDialog offer() {
        // idleFor advances the clock and runs the tasks falling due, including the daily image's 5
        // s request; the dialog still waits on the network, hence the polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return waitForDialog("获取到新的版本\t4.0.9");
    }

    private static AlertDialog waitForDialog(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "las/lxwx_409.apk");
    }

    private static DownloadTask task() {
        return OkDownload.getInstance().getTask(UpdateHelper.class.getName());
    }

    /** The next activity the app started, skipping the daily image. */
    private static Intent nextStarted() {
        Intent i;
        // DateImageActivity intents are dropped because the daily image may start during the same
        // wait; intents with no component, such as the settings action, are returned as they are.
        do {
            i = shadowOf(AppApplication.getContext()).getNextStartedActivity();
        } while (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("DateImageActivity"));
        return i;
    }
}
