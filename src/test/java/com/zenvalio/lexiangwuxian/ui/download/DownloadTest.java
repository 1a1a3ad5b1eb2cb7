/*
 * Robolectric tests for offline video downloads: a single course from its detail screen, a
 * column's courses from the batch screen in ColumnDetailActivity, the DownloadingActivity list of
 * transfers in progress, and MyDownloadListActivity. State is spread over three places that the
 * tests check together: the greenDAO DownloadCourse and DownloadColumn rows, the files in
 * AppConstant.DOWNLOAD_FOLDER, and the OkDownload task map. backend.videoGate is a latch that
 * holds video answers while it is shut; a test sets it before starting a transfer and counts it
 * down once the screen shows the task. openGate releases and clears the gate after every test.
 * Helpers drive the screens as a user would and look rows up by title.
 */
package com.zenvalio.lexiangwuxian.ui.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okserver.OkDownload;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseDetailActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.DownloadCourseListActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.DownloadingActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.MyDownloadListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jzvd.JZVideoPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline downloads: a course from its detail screen, a column's courses from the batch screen,
 * the downloads in progress and my downloads. The backend holds video answers while videoGate is
 * shut, as a slow network would, so the screens see the transfer running.
 */
public class DownloadTest extends AppTestBase {
    /**
     * Course titles as the backend serves them; they are used both to find rows and as download
     * file names.
     */
    private static final String C5 = "免费体验：理财的意义";
    private static final String C6 = "免费体验：复利的力量";
    private static final String C1 = "第一课：学会记账";
    private static final String C2 = "第二课：强制储蓄";

    /** AppConstant keeps the first test's storage; every screen must see the same folder. */
    @Before
    public void clearFolder() {
        // Pointing external storage at the parent of DOWNLOAD_FOLDER keeps later tests writing
        // into the folder that AppConstant computed once.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstant.DOWNLOAD_FOLDER).getParentFile().toPath());
        // Files left by earlier tests are deleted; listFiles returns null when the folder does not
        // exist, and the loop then does nothing.
        File[] files = new File(AppConstant.DOWNLOAD_FOLDER).listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }

    @After
    public void openGate() {
        // Releasing a gate a test left shut unblocks any video answer still held; nulling it lets
        // the next test start with no gate.
        if (backend.videoGate != null) backend.videoGate.countDown();
        backend.videoGate = null;
    }

    // One course from its detail screen.

    @Test
    public void courseDownloadsAfterConfirmAndShowsAsDownloaded() throws Exception {
        CourseDetailActivity detail = openCourse(loginAs(newUser("下载"), "123456"), "c5", C5);
        // The gate is shut before the click so the transfer is still running when the downloading
        // screen lists it.
        backend.videoGate = new CountDownLatch(1);
        click(detail, R.id.act_cd_download_tv);
        // With no Wi-Fi and the download switch off, the app asks for confirmation first.
        assertEquals("当前不是WIFI环境，是否继续本次下载?", message());
        confirm();
        DownloadingActivity downloading = waitForNext(DownloadingActivity.class);
        // A course downloaded on its own is stored with column id "single" and is marked not
        // downloaded while its transfer runs.
        assertEquals("single", row(C5).getColumnId());
        assertEquals(0, row(C5).getIsDownload());
        waitFor(() -> texts(list(downloading)).contains(C5));
        backend.videoGate.countDown();
        waitFor(() -> row(C5).getIsDownload() == 1);
        File file = new File(AppConstant.DOWNLOAD_FOLDER + C5);
        // The served video body contains its own path, which shows that the file holds c5's video.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("video/c5.mp4"));
        // The stored total size must equal the bytes on disk.
        assertEquals(file.length(), row(C5).getTotalSize());
        // MainEvent 1006 reached the detail screen: downloading again asks first, then fetches anew.
        backend.videoGate = new CountDownLatch(1);
        // A second download of a finished course asks about overwriting, and confirming deletes
        // the old file before the new transfer starts.
        click(detail, R.id.act_cd_download_tv);
        assertEquals("该视频已存在手机内存中，是否重新下载?", message());
        confirm();
        assertFalse(file.exists());
        DownloadingActivity again = waitForNext(DownloadingActivity.class);
        waitFor(() -> texts(list(again)).contains(C5));
        backend.videoGate.countDown();
        waitFor(() -> row(C5).getIsDownload() == 1 && file.isFile());
        // The re-download reuses the course's row instead of adding a second one.
        assertEquals(1, AppApplication.getDaoSession().getDownloadCourseDao().loadAll().size());
    }

    @Test
    public void courseDownloadStartsAtOnceOnWifi() {
        Context app = RuntimeEnvironment.getApplication();
        // An active connected Wi-Fi network removes the confirmation dialog, so the click goes
        // straight to the downloading screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        CourseDetailActivity detail = openCourse(loginAs(newUser("无线"), "123456"), "c5", C5);
        backend.videoGate = new CountDownLatch(1);
        click(detail, R.id.act_cd_download_tv);
        next(DownloadingActivity.class);
        backend.videoGate.countDown();
        // This toast appears once every task has ended, here after the released transfer
        // completes.
        waitForToast("所有下载任务已结束");
        assertTrue(new File(AppConstant.DOWNLOAD_FOLDER + C5).length() > 0);
    }

    // A column's courses from the batch screen.

    @Test
    public void columnDownloadsSelectedCoursesAndSkipsDownloadedOnes() {
        MainActivity main = loginAs(newUser("专栏"), "123456");
        ActivityController<ColumnDetailActivity> controller = openColumn(main);
        ColumnDetailActivity column = controller.get();
        click(column, R.id.rl_done);
        // Done with nothing selected only shows a prompt.
        waitForToast("请选择要下载的视频");
        rowView(view(column, R.id.frag_dlc_rv), C1).performClick();
        assertEquals("已选择1条", text(column, R.id.tv_content));
        downloadFromColumn(column, C1);
        // Courses downloaded from a column keep that column's id, and one DownloadColumn row is
        // saved for it.
        assertEquals("col1", row(C1).getColumnId());
        assertEquals(1, AppApplication.getDaoSession().getDownloadColumnDao().loadAll().size());
        // Files from a column download are named with the "lczl_" prefix before the title.
        assertTrue(new File(AppConstant.DOWNLOAD_FOLDER + "lczl_" + C1).length() > 0);

        // Back on the batch screen the downloaded course is marked and select-all skips it.
        controller.pause().stop().restart().start().resume();
        // After the controller takes the batch screen back to the front, select-all must pick only
        // C2, because C1 is already downloaded.
        click(column, R.id.rl_select);
        assertEquals("已选择1条", text(column, R.id.tv_content));
        downloadFromColumn(column, C2);
        // Downloading C2 leaves C1's row marked downloaded and does not queue it again.
        assertEquals(1, row(C1).getIsDownload());

        controller.pause().stop().restart().start().resume();
        click(column, R.id.rl_select);
        click(column, R.id.rl_done);
        // With every course downloaded, select-all selects nothing and done reports the column as
        // complete.
        waitForToast("该专栏课程已全部下载完成");

        // Once my downloads deleted the column, nothing counts as downloaded any more.
        MyDownloadListActivity mine = openMyDownloads(main);
        click(mine, R.id.tv_edit);
        // Edit mode, selecting the column row, then done deletes the column from my downloads.
        rowView(view(mine, R.id.act_dl_column_rl), "家庭理财入门").findViewById(R.id.item_column_dl_select_rl).performClick();
        click(mine, R.id.rl_done);
        controller.pause().stop().restart().start().resume();
        // After the column is deleted and the screen is resumed, none of its courses counts as
        // downloaded, and done with nothing selected prompts again.
        click(column, R.id.rl_done);
        waitForToast("请选择要下载的视频");
    }

    @Test
    public void selectAllSkipsDownloadedCoursesNotOnScreen() {
        ActivityController<ColumnDetailActivity> controller = openColumn(loginAs(newUser("全选"), "123456"));
        ColumnDetailActivity column = controller.get();
        rowView(view(column, R.id.frag_dlc_rv), C1).performClick();
        downloadFromColumn(column, C1);
        RecyclerView list = view(column, R.id.frag_dlc_rv);
        // A list one pixel tall lays out only its first row, so C1, the second course, has no
        // view.
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)); // a longer column
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the next frame lays the list out
        assertEquals(1, list.getChildCount()); // C1, the second row, is not on screen
        // Select-all must go by the stored download state and not only by the rows on screen.
        click(column, R.id.rl_select);
        backend.videoGate = new CountDownLatch(1);
        click(column, R.id.rl_done);
        confirm();
        assertEquals(1, row(C1).getIsDownload()); // not queued again
    }

    @Test
    public void recreatedColumnDownloadScreenKeepsWorking() {
        ActivityController<ColumnDetailActivity> controller = openColumn(loginAs(newUser("重建"), "123456"));
        // The batch screen is recreated with its selection controls, which must still work and
        // update the count label.
        controller.recreate();
        click(controller.get(), R.id.rl_select);
        assertEquals("已选择0条", text(controller.get(), R.id.tv_content));
    }

    // The downloads in progress.

    @Test
    public void pauseAllAndStartAllDriveTheDownloads() {
        MainActivity main = loginAs(newUser("暂停"), "123456");
        // With the switch on, downloads start without a dialog on any network, which startHeld
        // relies on.
        turnOnDownloadSwitch(main);
        DownloadingActivity downloading = startHeld(main, "c5", C5);
        click(downloading, R.id.tv_pause_all);
        // Pause all must mark the running row as paused.
        waitFor(() -> texts(rowView(list(downloading), C5)).contains("暂停中"));
        backend.videoGate.countDown();
        waitForToast("所有下载任务已结束");
        // The paused transfer ends without completing, so the row stays not downloaded.
        assertEquals(0, row(C5).getIsDownload());
        // Toasts are reset so that the next wait only matches a toast shown after start all.
        ShadowToast.reset();
        click(downloading, R.id.tv_start_all);
        waitFor(() -> row(C5).getIsDownload() == 1);
        waitForToast("所有下载任务已结束");
        assertTrue(new File(AppConstant.DOWNLOAD_FOLDER + C5).length() > 0);
        // Finished tasks leave the downloading list.
        assertFalse(texts(downloading.getWindow().getDecorView()).contains(C5));
    }

    @Test
    public void editModeDeletesSelectedTasksAndRows() {
        MainActivity main = loginAs(newUser("删除"), "123456");
        turnOnDownloadSwitch(main);
        // Both calls share one shut gate because startHeld reuses a gate whose count is still 1.
        startHeld(main, "c5", C5);
        DownloadingActivity downloading = startHeld(main, "c6", C6);
        waitFor(() -> texts(list(downloading)).contains(C5));
        click(downloading, R.id.tv_edit);
        // Select toggles between every task selected and none.
        click(downloading, R.id.rl_select);
        assertEquals("已选择2条", text(downloading, R.id.tv_content));
        click(downloading, R.id.rl_select);
        assertEquals("已选择0条", text(downloading, R.id.tv_content));
        rowView(list(downloading), C5).findViewById(R.id.item_course_downloading_select_rl).performClick();
        assertEquals("已选择1条", text(downloading, R.id.tv_content));
        // Done in edit mode deletes the selected C5: its file, its row and its task.
        click(downloading, R.id.rl_done);
        backend.videoGate.countDown();
        waitForToast("所有下载任务已结束");
        assertFalse(new File(AppConstant.DOWNLOAD_FOLDER + C5).exists());
        assertEquals(1, AppApplication.getDaoSession().getDownloadCourseDao().loadAll().size());
        assertEquals(C6, AppApplication.getDaoSession().getDownloadCourseDao().loadAll().get(0).getTitle());
        // Only C6's task stays in OkDownload's map.
        assertEquals(1, OkDownload.getInstance().getTaskMap().size());
        waitFor(() -> !texts(list(downloading)).contains(C5) && texts(list(downloading)).contains(C6));
    }

    @Test
    public void aTaskWithNoStoredCourseSavesNoOtherCourse() {
        MainActivity main = loginAs(newUser("无记录"), "123456");
        turnOnDownloadSwitch(main);
        startHeld(main, "c5", C5);
        DownloadingActivity downloading = startHeld(main, "c6", C6);
        waitFor(() -> texts(list(downloading)).contains(C5));
        // C6's record is deleted while its task keeps running, so the task has no stored course.
        AppApplication.getDaoSession().getDownloadCourseDao().delete(row(C6)); // its record is gone
        click(downloading, R.id.tv_edit);
        rowView(list(downloading), C5).findViewById(R.id.item_course_downloading_select_rl).performClick();
        click(downloading, R.id.rl_done);
        waitFor(() -> list(downloading).getChildCount() == 1); // a holder that showed C5 now shows C6
        // Edit mode is left before the transfer is released.
        click(downloading, R.id.tv_edit);
        ShadowToast.reset();
        backend.videoGate.countDown();
        waitForToast("所有下载任务已结束");
        assertTrue(new File(AppConstant.DOWNLOAD_FOLDER + C6).length() > 0);
        // No stored row may carry a title: finishing the task without a record must not write a
        // title onto any other row.
        for (DownloadCourse c : AppApplication.getDaoSession().getDownloadCourseDao().loadAll()) {
            assertEquals(null, c.getTitle());
        }
    }

    @Test
    public void aDownloadingScreenLeftIsToldNoMore() {
        MainActivity main = loginAs(newUser("离开"), "123456");
        turnOnDownloadSwitch(main);
        // A separate downloading screen is built, left through its back button, and then
        // destroyed.
        ActivityController<DownloadingActivity> left = Robolectric.buildActivity(DownloadingActivity.class,
                new Intent(main, DownloadingActivity.class)).setup();
        click(left.get(), R.id.back_iv);
        next(MyDownloadListActivity.class);
        left.pause().stop().destroy();
        startHeld(main, "c5", C5);
        ShadowToast.reset();
        backend.videoGate.countDown();
        waitForToast("所有下载任务已结束");
        // Only the downloading screen that is still open shows the finished toast; the destroyed
        // one shows nothing.
        assertEquals(1, ShadowToast.shownToastCount()); // from the screen still open
    }

    // My downloads.

    @Test
    public void myDownloadsCountsFourRunningOnes() {
        MainActivity main = loginAs(newUser("四个"), "123456");
        turnOnDownloadSwitch(main);
        startHeld(main, "c5", C5);
        startHeld(main, "c6", C6);
        ColumnDetailActivity column = openColumn(main).get();
        // Select-all on the column adds its two courses to the two held single downloads, which
        // makes four running under one gate.
        click(column, R.id.rl_select);
        click(column, R.id.rl_done);
        waitForNext(DownloadingActivity.class);
        MyDownloadListActivity mine = openMyDownloads(main);
        assertEquals("4", text(mine, R.id.act_my_download_downloading_count_tv));
        assertEquals(View.VISIBLE, view(mine, R.id.act_my_download_downloading_count_tv).getVisibility());
    }

    @Test
    public void myDownloadsListsThisAccountsColumnsAndCoursesAndPlaysThem() {
        MainActivity main = loginAs(newUser("缓存"), "123456");
        turnOnDownloadSwitch(main);
        downloadSingle(main, "c5", C5);
        ActivityController<ColumnDetailActivity> controller = openColumn(main);
        rowView(view(controller.get(), R.id.frag_dlc_rv), C1).performClick();
        downloadFromColumn(controller.get(), C1);

        MyDownloadListActivity mine = openMyDownloads(main);
        assertTrue(texts(mine.getWindow().getDecorView()).contains("家庭理财入门"));
        // After every transfer has completed, the running count reads "0".
        assertEquals("0", text(mine, R.id.act_my_download_downloading_count_tv));
        rowView(view(mine, R.id.act_dl_course_rl), C5).findViewById(R.id.item_dl_content_rl).performClick();
        // Tapping a downloaded course must play the local file rather than a remote address.
        assertPlays(AppConstant.DOWNLOAD_FOLDER + C5);
        rowView(view(mine, R.id.act_dl_column_rl), "家庭理财入门").findViewById(R.id.item_column_download_ll).performClick();
        DownloadCourseListActivity courses = next(DownloadCourseListActivity.class);
        rowView(view(courses, R.id.rv_downloadlist), C1).findViewById(R.id.item_dl_content_rl).performClick();
        assertPlays(AppConstant.DOWNLOAD_FOLDER + "lczl_" + C1);
    }

    @Test
    public void myDownloadsCountsRunningOnesAndDeletesSelected() {
        String phone = newUser("我的");
        // A VIP end time one day (86400000 ms) in the future makes this account a VIP.
        backend.user(phone).p.addProperty("vipEndTime", System.currentTimeMillis() + 86400000L);
        MainActivity main = loginAs(phone, "123456");
        turnOnDownloadSwitch(main);
        downloadSingle(main, "c5", C5);
        downloadSingle(main, "c6", C6);
        ActivityController<ColumnDetailActivity> controller = openColumn(main);
        rowView(view(controller.get(), R.id.frag_dlc_rv), C1).performClick();
        downloadFromColumn(controller.get(), C1);
        // A VIP may download a paid course too; this one stays paused.
        DownloadingActivity downloading = startHeld(main, "c4", "本周热点回顾");
        // Pausing leaves c4's task unfinished, so my downloads counts one running task.
        click(downloading, R.id.tv_pause_all);
        click(downloading, R.id.back_iv);
        MyDownloadListActivity mine = next(MyDownloadListActivity.class);
        assertEquals("1", text(mine, R.id.act_my_download_downloading_count_tv));
        assertEquals(View.VISIBLE, view(mine, R.id.act_my_dl_loading_tv).getVisibility());

        // Select the column and, of the two courses, the one a HashMap walk reaches last.
        click(mine, R.id.tv_edit);
        // The keySet is copied into a list and index 1 is taken as the key the iteration reaches
        // second; that course is selected for deletion and the other one is kept.
        HashMap<String, Integer> order = new HashMap<>();
        order.put(row(C5).getTag(), 0);
        order.put(row(C6).getTag(), 0);
        String last = new ArrayList<>(order.keySet()).get(1).equals(row(C5).getTag()) ? C5 : C6;
        String kept = last.equals(C5) ? C6 : C5;
        String lastTag = row(last).getTag();
        rowView(view(mine, R.id.act_dl_course_rl), last).findViewById(R.id.item_course_downloaded_select_rl).performClick();
        rowView(view(mine, R.id.act_dl_column_rl), "家庭理财入门").findViewById(R.id.item_column_dl_select_rl).performClick();
        assertEquals("已选择2条", text(mine, R.id.tv_content));
        click(mine, R.id.rl_done);
        assertFalse(new File(AppConstant.DOWNLOAD_FOLDER + last).exists());
        assertFalse(new File(AppConstant.DOWNLOAD_FOLDER + "lczl_" + C1).exists());
        assertTrue(new File(AppConstant.DOWNLOAD_FOLDER + kept).exists());
        // Deleting the column removes its DownloadColumn row along with its course file.
        assertEquals(0, AppApplication.getDaoSession().getDownloadColumnDao().loadAll().size());
        List<String> titles = new ArrayList<>();
        for (DownloadCourse c : AppApplication.getDaoSession().getDownloadCourseDao().loadAll()) titles.add(c.getTitle());
        assertEquals(2, titles.size());
        // Left are the kept single course and the paused VIP course, which was not selected.
        assertTrue(titles.contains(kept) && titles.contains("本周热点回顾"));
        // The deleted course's task is also removed from OkDownload.
        assertFalse(OkDownload.getInstance().hasTask(lastTag));
        // Both on-screen lists must drop the deleted course and the deleted column, and keep the
        // rest.
        String shown = texts(view(mine, R.id.act_dl_course_rl)) + texts(view(mine, R.id.act_dl_column_rl));
        assertTrue(shown.contains(kept));
        assertFalse(shown.contains(last) || shown.contains("家庭理财入门"));
    }

    // Helpers.

    private static CourseDetailActivity openCourse(Activity from, String id, String title) {
        // "mfty" is the type passed with the course id to open its detail screen.
        CourseDetailActivity.startAction(from, id, "mfty");
        CourseDetailActivity detail = waitForNext(CourseDetailActivity.class);
        waitFor(() -> title.equals(text(detail, R.id.act_cd_title_tv)));
        // The download button must be visible for this course before any test taps it.
        assertEquals(View.VISIBLE, view(detail, R.id.act_cd_download_tv).getVisibility());
        return detail;
    }

    /** Column col1 as its preview opens it, with its batch download screen on top. */
    private static ActivityController<ColumnDetailActivity> openColumn(Activity from) {
        ColumnDetailActivity.startAction(from, "col1");
        // ColumnDetailActivity is started through the application, so the test builds it from the
        // queued intent to get a controller that drives its lifecycle.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ColumnDetailActivity> controller = Robolectric.buildActivity(ColumnDetailActivity.class, intent).setup();
        ColumnDetailActivity column = controller.get();
        // Waiting for C2 and the column name means the course list and the header have both loaded
        // before the batch screen is opened.
        waitFor(() -> texts(column.getWindow().getDecorView()).contains(C2) && texts(column.getWindow().getDecorView()).contains("家庭理财入门"));
        click(column, R.id.act_course_column_download_ll);
        return controller;
    }

    /** Downloads the selected courses of the batch screen, the transfer held until the list shows it. */
    private static void downloadFromColumn(ColumnDetailActivity column, String title) {
        backend.videoGate = new CountDownLatch(1);
        click(column, R.id.rl_done);
        // The non-Wi-Fi dialog only appears when the download switch is off, so it is confirmed
        // only if it is showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) confirm();
        DownloadingActivity downloading = waitForNext(DownloadingActivity.class);
        waitFor(() -> texts(list(downloading)).contains(title));
        backend.videoGate.countDown();
        // Completion is judged from the stored row rather than from the screen.
        waitFor(() -> row(title).getIsDownload() == 1);
    }

    /** Starts a course's download with the switch on; the transfer is held open. */
    private static DownloadingActivity startHeld(MainActivity main, String id, String title) {
        CourseDetailActivity detail = openCourse(main, id, title);
        // A gate that is still shut is reused, so several held downloads are released by one
        // countDown; a new gate is made when there is none or it has been released.
        if (backend.videoGate == null || backend.videoGate.getCount() == 0) backend.videoGate = new CountDownLatch(1);
        click(detail, R.id.act_cd_download_tv);
        DownloadingActivity downloading = next(DownloadingActivity.class);
        waitFor(() -> texts(list(downloading)).contains(title));
        return downloading;
    }

    private static void downloadSingle(MainActivity main, String id, String title) {
        startHeld(main, id, title);
        // Releasing the gate lets the held transfer finish, and the row then marks it downloaded.
        backend.videoGate.countDown();
        waitFor(() -> row(title).getIsDownload() == 1);
    }

    /** Settings in the member tab: allow downloads off Wi-Fi. */
    private static void turnOnDownloadSwitch(MainActivity main) {
        click(main, R.id.act_main_tab_member_tv);
        click(main, R.id.frag_member_setting_tv);
        // The three clicks go in order: the member tab, then its settings, then the download
        // switch.
        click(main, R.id.frag_setting_down_switch);
    }

    private static MyDownloadListActivity openMyDownloads(MainActivity main) {
        click(main, R.id.act_main_tab_member_tv);
        click(main, R.id.frag_member_cache_ll);
        return next(MyDownloadListActivity.class);
    }

    private static void assertPlays(String path) {
        waitFor(() -> JZVideoPlayerManager.getCurrentJzvd() != null);
        // The current player's first data source must contain the local path, and the file must
        // not be empty.
        assertTrue(JZVideoPlayerManager.getCurrentJzvd().dataSourceObjects[0].toString().contains(path));
        assertTrue(new File(path).length() > 0);
    }

    private static DownloadCourse row(String title) {
        // This is a linear scan by title that returns the first match; a missing title throws
        // AssertionError so the test stops at once.
        for (DownloadCourse c : AppApplication.getDaoSession().getDownloadCourseDao().loadAll()) {
            if (title.equals(c.getTitle())) return c;
        }
        throw new AssertionError("no row for " + title);
    }

    private static String message() {
        // This reads the message of the most recently shown AlertDialog.
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the positive button's click takes effect before the next
        // check.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    private static RecyclerView list(DownloadingActivity a) {
        return view(a, R.id.rv_downloadlist);
    }

    /** The row under the list showing this text. */
    private static View rowView(View list, String text) {
        // A caller may pass a wrapper whose first child is the RecyclerView; only attached
        // children are searched, so off-screen rows are never found.
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) ((ViewGroup) list).getChildAt(0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row showing " + text + " in " + texts(rv));
    }
}
