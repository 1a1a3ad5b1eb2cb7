/*
 * Shows one course's detail screen. On creation it reads the course ID, column ID and
 * belonging-column value from the launch intent, then asks the presenter for the course detail, a
 * watch-count update, related courses and the favourite state. The presenter answers through the
 * return* callbacks, which fill the views. returnCourseDetail stores the response in
 * mRespCourseDetail, and the download, purchase and file-check code reads that field later, so
 * those actions rely on the detail having arrived. Access is unlocked by a VIP end time kept in
 * preferences, by purchase state or by a free column. Downloads are recorded through greenDAO and
 * handed to OkDownload, and a file in the download folder marks the course as already downloaded.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.okdownload.LogDownloadListener;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqSpeculateCourses;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateCourseState;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqUpdateWatch;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseDetailContract;
import com.zenvalio.lexiangwuxian.ui.course.fragment.BuyCourseFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.TobeVIPFragment;
import com.zenvalio.lexiangwuxian.ui.course.model.CourseDetailModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.CourseDetailPresenter;
import com.zenvalio.lexiangwuxian.ui.member.activity.DownloadingActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter, CourseDetailModel>
        implements CourseDetailContract.View {
    /**
     * Request code sent by checkSDCardPermission and matched again in onRequestPermissionsResult
     * to recognise the storage-permission reply.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private CourseAdapter mCourseAdapter;
    private String mCourseID;
    private String mColumnID;
    private String mBelColumn;
    /**
     * True while the server reports the course as a favourite. It is set from
     * returnCourseCollectState and flipped after each update reply, and it decides whether a click
     * sends "not" or "yes".
     */
    private boolean mCollectState;
    /**
     * Set only by updateDownloadStatus from whether the expected file exists on disk. It routes a
     * download click to the re-download dialog and makes startDownload call restart instead of
     * start.
     */
    private boolean mIsDownload;
    private DaoSession mDaoSession;
    /**
     * VIP expiry in epoch milliseconds, read once in initView. A later change in preferences is
     * not seen until the activity is recreated.
     */
    private long vipTime;
    @BindView(R.id.act_cd_collect_tv)
    TextView mColletStateTv;
    @BindView(R.id.act_cd_download_tv)
    TextView mDownloadTv;
    @BindView(R.id.act_cd_join_vip_tv)
    TextView mJoinVipTv;
    @BindView(R.id.act_cd_to_pay_tv)
    TextView mToPayTv;
    @BindView(R.id.act_cd_watch_count_tv)
    TextView mWatchCountTv;
    @BindView(R.id.act_cd_title_tv)
    TextView mCourseTitleTv;
    @BindView(R.id.act_cd_desc_tv)
    TextView mCourseDescTv;
    @BindView(R.id.act_cd_author_name_tv)
    TextView mAuthorNameTv;
    @BindView(R.id.act_cd_duration_tv)
    TextView mDurationTv;
    @BindView(R.id.act_cd_rec_text_tv)
    TextView mRecTextTv;
    @BindView(R.id.act_cd_course_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard mJzVideoPlayerStandard;
    @BindView(R.id.act_cd_unpay_rl)
    RelativeLayout mUnpayRl;
    @BindView(R.id.act_cd_unpurchased_ll)
    LinearLayout mPurcharseLl;
    @BindView(R.id.act_cd_course_info_tv)
    TextView mCourseInfoTv;
    @BindView(R.id.act_cd_author_info_tv)
    TextView mAuthorInfoTv;
    @BindView(R.id.act_cd_vedio_info_tv)
    TextView mVedioInfoTv;


    /**
     * Launches without a column ID, so mColumnID stays null and the detail request, file path and
     * download tag all use the single-course form.
     */
    public static void startAction(Context context, String courseID, String belColumn) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(AppConstant.COURSE_ID, courseID);
        intent.putExtra(AppConstant.COURSE_BELCOLUMN, belColumn);
        context.startActivity(intent);
    }

    /**
     * @param context 当前上下文
     * @param courseID
     */
    public static void startAction(Context context, String courseID, String belColumn, String columnID) {
        // Adding the column ID makes the detail request include columnId, names the file
        // belColumn_title and gives the download tag a column prefix.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(AppConstant.COURSE_ID, courseID);
        intent.putExtra(AppConstant.COURSE_BELCOLUMN, belColumn);
        intent.putExtra(AppConstant.COLUMN_ID, columnID);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onMessageEvent only
        // receives events while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Event 1001 re-fetches the course detail and event 1006 re-checks the downloaded file.
        // Any other id is ignored.
        switch (event.event_id) {
            case 1001:
                requestCourseDetail();
                break;
            case 1006:
                updateDownloadStatus();
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches detail, related courses and favourite state each time the activity comes back
        // to the foreground, so the views pick up changes made on other screens.
        requestCourseDetail();
        requestCoursesByColumnId();
        requestCourseCollectState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_course_detail;
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        mDaoSession = AppApplication.getDaoSession();
        // The download folder set here is the same prefix updateDownloadStatus uses, so finished
        // downloads are found at the path it checks.
        OkDownload.getInstance().setFolder(AppConstant.DOWNLOAD_FOLDER);
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        // The default comes from SPUtils when the key is missing; any value not later than the
        // current time leaves the paywall logic to purchase state.
        vipTime = SPUtils.getInstance().getLong(AppConstant.VIP_END_TIME);
        mBelColumn = getIntent().getStringExtra(AppConstant.COURSE_BELCOLUMN);
        mColumnID = getIntent().getStringExtra(AppConstant.COLUMN_ID);
        mCourseID = getIntent().getStringExtra(AppConstant.COURSE_ID);
        // Starts with no data. The list is filled when returnCourseList delivers the related
        // courses.
        mCourseAdapter = new CourseAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mCourseAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        requestCourseDetail();
        // The watch-count update is sent only here, so it happens once per activity creation and
        // not on every resume.
        requestUpdateWatch();
        requestCoursesByColumnId();
        requestCourseCollectState();
        settingVideo();

        // Asked after the requests are queued. Refusal does not block the screen; it only triggers
        // a toast in onRequestPermissionsResult.
        checkSDCardPermission();
    }

    /**
     * 检测存储权限
     */
    protected void checkSDCardPermission() {
        // Prompts only when WRITE_EXTERNAL_STORAGE is not yet granted, so repeat visits after
        // granting show no dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults array, for example when the request is interrupted, is treated
            // the same as a denial.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) { // 被禁止授权
                ToastUitl.showShort("权限被禁止，无法下载文件！");
            }
        }
    }

    private void settingVideo() {
        // Full screen is forced to landscape here, but onPause later switches it to sensor, so
        // after a pause the full-screen orientation follows the device.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setVideoImageDisplayType(1);
    }

    /**
     * Shared path: written by updateDownloadStatus and read by the re-download dialog to delete
     * the existing file.
     */
    String fileName;

    private void updateDownloadStatus() {
        // Reads mRespCourseDetail, so it must run after returnCourseDetail has stored a response.
        // A missing title stops it before any path is built.
        if (ObjectUtils.isEmpty(mRespCourseDetail.title)) return;
        // Without a column ID the path is folder + title; with one it is folder + belColumn + "_"
        // + title. For example, belColumn "abc" and title "Intro" give folder + "abc_Intro".
        if (StringUtils.isEmpty(mColumnID)) {
            fileName = AppConstant.DOWNLOAD_FOLDER + mRespCourseDetail.title;
        } else {
            fileName = AppConstant.DOWNLOAD_FOLDER + mBelColumn + "_" + mRespCourseDetail.title;
        }
        // Only the existence of the file is checked, not its size, so any file at that path counts
        // as downloaded.
        File file = new File(fileName);
        if (file.exists()) {
            mIsDownload = true;
            mDownloadTv.setBackgroundResource(R.drawable.ic_course_downloaded);
        } else {
            mIsDownload = false;
            mDownloadTv.setBackgroundResource(R.drawable.ic_course_download);
        }
    }

    private void coursePayStatus(RespCourseDetail data) {
        // An unexpired VIP unlocks the course regardless of its purchase state, so the purchase
        // checks below are skipped.
        if (vipTime > TimeUtils.getNowMills()) {
            mUnpayRl.setVisibility(View.GONE);
            mPurcharseLl.setVisibility(View.GONE);
            mDownloadTv.setVisibility(View.VISIBLE);
            return;
        }
        // Purchased courses and courses whose belColumn is "mfty" are unlocked. A purchaseState
        // other than 0 or 1 leaves the views as they were.
        if (data.purchaseState == 1 || data.belColumn.equals("mfty")) {
            mUnpayRl.setVisibility(View.GONE);
            mPurcharseLl.setVisibility(View.GONE);
            mDownloadTv.setVisibility(View.VISIBLE);
        } else if (data.purchaseState == 0) {
            mUnpayRl.setVisibility(View.VISIBLE);
            mPurcharseLl.setVisibility(View.VISIBLE);
            // price is held in hundredths; for example 1990 shows as 19.9.
            mToPayTv.setText("购买：" + data.price / 100.0 + "乐享币");
            mDownloadTv.setVisibility(View.GONE);
        }
    }

    private void requestCourseDetail() {
        ReqCourseDetail reqCourseDetail = new ReqCourseDetail();
        // The ID is read from the intent on each call, not from mCourseID.
        reqCourseDetail._id = getIntent().getStringExtra(AppConstant.COURSE_ID);
        if (!StringUtils.isEmpty(mColumnID))
            reqCourseDetail.columnId = mColumnID;
        mPresenter.requestCourseDetail(reqCourseDetail);
    }

    private void requestUpdateWatch() {
        ReqUpdateWatch reqUpdateWatch = new ReqUpdateWatch();
        reqUpdateWatch._id = getIntent().getStringExtra(AppConstant.COURSE_ID);
        mPresenter.requestUpdateWatch(reqUpdateWatch);
    }

    private void requestCoursesByColumnId() {
        ReqSpeculateCourses reqSpeculateCourses = new ReqSpeculateCourses();
        if (!StringUtils.isEmpty(mBelColumn))
            reqSpeculateCourses.belColumn = mBelColumn;
        // Asks for three related courses from the same belonging column, or without a column
        // filter when mBelColumn is empty.
        reqSpeculateCourses.targetCount = 3;
        mPresenter.requestCourseList(reqSpeculateCourses);
    }

    private void requestCourseCollectState() {
        ReqCourseState reqCourseState = new ReqCourseState();
        reqCourseState.courseId = getIntent().getStringExtra(AppConstant.COURSE_ID);
        mPresenter.requestCourseCollectState(reqCourseState);
    }

    /**
     * state is "yes" to add a favourite or "not" to remove it, as chosen in collectCourse.
     */
    private void requestUpdateCollectState(String state) {
        ReqUpdateCourseState reqCourseState = new ReqUpdateCourseState();
        reqCourseState._id = getIntent().getStringExtra(AppConstant.COURSE_ID);
        reqCourseState.actionType = state;
        mPresenter.requestUpdateCourseCollectState(reqCourseState);
    }

    @OnClick(R.id.act_base_toolbar_left_iv)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.act_cd_download_tv)
    public void downloadCourse() {
        // When this preference is true, downloads start on any network without the Wi-Fi check.
        boolean isDown = SPUtils.getInstance().getBoolean("APP_DOWN_SWITCH", false);
        // An existing file takes priority: the user is first asked to re-download, even if the
        // switch is on.
        if (mIsDownload) {
            showReDownloadDialog();
        } else if (isDown) {
            startDownload();
        } else {
            // Without the switch, downloading straight away needs Wi-Fi that is both connected and
            // available; otherwise the user must confirm in a dialog.
            if (NetworkUtils.isWifiConnected() && NetworkUtils.isWifiAvailable()) {
                startDownload();
            } else {
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("乐享提示您")
                        .setText("当前不是WIFI环境，是否继续本次下载?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startDownload();
                            }
                        })
                        .setNegative("取消", null)
                        .show();
            }
        }
    }

    private void showReDownloadDialog() {
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setTitle("乐享提示您")
                .setText("该视频已存在手机内存中，是否重新下载?")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // same path that updateDownloadStatus() found on disk
                        File file = new File(fileName);
                        // The old file is removed before startDownload. mIsDownload is still true
                        // at that point, so the task is restarted.
                        file.delete();
                        startDownload();
                    }
                })
                .setNegative("取消", null)
                .show();
    }

    private void startDownload() {
        // Uses the same base URL the player is set up with in returnCourseDetail.
        String url = "http://media.example/" + mRespCourseDetail.videoSouUrl;
        String newColumnId;
        String newFileName;
        String newTag;
        // Single courses use column id "single" and the bare title as file name. Column courses
        // use the column ID and belColumn_title.
        if (StringUtils.isEmpty(mColumnID)) {
            newColumnId = "single";
            newFileName = mRespCourseDetail.title;
            // The tag joins column ID, account and URL, so the same video gets a separate task per
            // account and column.
            newTag = SPUtils.getInstance().getString(AppConstant.ACCOUNT) + url;
        } else {
            newColumnId = mColumnID;
            newFileName = mRespCourseDetail.belColumn + "_" + mRespCourseDetail.title;
            newTag = mColumnID + "_" + SPUtils.getInstance().getString(AppConstant.ACCOUNT) + "_" + url;
        }
        //存储下载记录
        DownloadCourse course = new DownloadCourse();
        course.setTag(newTag);
        course.setColumnId(newColumnId);
        course.setCourseId(mRespCourseDetail._id);
        course.setTitle(mRespCourseDetail.title);
        course.setFrontImg(mRespCourseDetail.frontImg);
        // The row carries the same tag as the OkDownload task below, which links the stored record
        // to its task.
        mDaoSession.getDownloadCourseDao().insertOrReplace(course);

        GetRequest<File> request = OkGo.get(url);
        // restart re-downloads a task that already exists, while start begins a new one. The
        // choice follows the on-disk check from updateDownloadStatus.
        if (mIsDownload) {
            OkDownload.request(newTag, request)
                    .fileName(newFileName)
                    .extra1(mRespCourseDetail.title)
                    .extra2(mRespCourseDetail.frontImg)
                    .save()
                    .register(new LogDownloadListener())
                    .restart();
        } else {
            OkDownload.request(newTag, request)
                    .fileName(newFileName)
                    .extra1(mRespCourseDetail.title)
                    .extra2(mRespCourseDetail.frontImg)
                    .save()
                    .register(new LogDownloadListener())
                    .start();
        }
        // Opens the downloading screen as soon as the task has been queued, without waiting for
        // progress.
        DownloadingActivity.startAction(mContext);
    }

    @OnClick(R.id.act_cd_collect_tv)
    public void collectCourse() {
        // Sends the opposite of the current state. The local flag changes only when
        // returnUpdateCollectStateData arrives.
        if (mCollectState) {
            requestUpdateCollectState("not");
        } else {
            requestUpdateCollectState("yes");
        }
    }

    @OnClick(R.id.act_cd_join_vip_tv)
    public void setmJoinVipTv() {
        addFragment(new TobeVIPFragment(), true);
    }

    @OnClick(R.id.act_cd_to_pay_tv)
    public void payForCourse1() {
        // Passes the raw price in hundredths; the fragment gets the same value that
        // coursePayStatus divides by 100 for display.
        addFragment(new BuyCourseFragment(mRespCourseDetail._id, mRespCourseDetail.frontImg,
                mRespCourseDetail.title, mRespCourseDetail.price), true);
    }

    @OnClick(R.id.act_cd_unpurchased_ll)
    public void payForCourse2() {
        addFragment(new BuyCourseFragment(mRespCourseDetail._id, mRespCourseDetail.frontImg,
                mRespCourseDetail.title, mRespCourseDetail.price), true);
    }

    private RespCourseDetail mRespCourseDetail;

    @Override
    public void returnCourseDetail(RespCourseDetail data) {
        // Assign this before updateDownloadStatus, which reads the title from the field.
        mRespCourseDetail = data;
        updateDownloadStatus();
        coursePayStatus(data);
        // Player source is the base URL plus videoSouUrl; the thumbnail is stretched to fill and
        // loaded from frontImg.
        mJzVideoPlayerStandard.setUp("http://media.example/" + data.videoSouUrl,
                0, "");
        mJzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderUtils.display(mContext, mJzVideoPlayerStandard.thumbImageView, data.frontImg);
        mCourseTitleTv.setText(data.title);
        // The description view shows the title, the same text as the title view.
        mCourseDescTv.setText(data.title);
        mAuthorNameTv.setText("主讲：" + data.authorName);
        // duration is in milliseconds. For example, 3725000 gives 3725 s, 62 min and 1 h, shown as
        // 1小时2分5秒; 125000 gives 2分5秒.
        long second = data.duration / 1000;
        long min = second / 60;

        long hour = min / 60;
        if (hour > 0) {
            long minute = min % 60;
            long seconds = second % 60;
            mDurationTv.setText("时长：" + hour + "小时" + minute + "分" + seconds + "秒");
        } else {
            long seconds = second % 60;
            mDurationTv.setText("时长：" + min + "分" + seconds + "秒");
        }
        mWatchCountTv.setText(data.watchCount + "");
        // Each rich-text field is written only when non-empty, so an empty field leaves the
        // previous text in place.
        if (!StringUtils.isEmpty(data.recText)) {
            String rec = replaceText(data.recText);
            mRecTextTv.setText(rec);
        }
        if (!StringUtils.isEmpty(data.courseInfo)) {
            String info = replaceText(data.courseInfo);
            mCourseInfoTv.setText(info);
        }
        if (!StringUtils.isEmpty(data.authorInfo)) {
            String info = replaceText(data.authorInfo);
            mAuthorInfoTv.setText(info);
        }
        if (!StringUtils.isEmpty(data.videoInfo)) {
            String info = replaceText(data.videoInfo);
            mVedioInfoTv.setText(info);
        }
    }

    /**
     * Strips simple HTML into plain text with the replacements applied in order.
     * "<p>A</p><p>B</p>" becomes "A\nB\n", then trim gives "A\nB". "<br>" is removed, while
     * "<br/>" and "<br />" become newlines.
     */
    private String replaceText(String text) {
        return text.replace("&nbsp;", "")
                .replace("\t", "")
                .replace("<p>", "")
                .replace("</p>", "\n")
                .replace("<span>", "")
                .replace("</span>", "")
                .replace("<br>", "")
                .replace("<br/>", "\n")
                .replace("<br />", "\n").trim();
    }

    @Override
    public void returnCourseList(List<CourseSummary> data) {
        // Replaces the adapter contents with the related courses from requestCoursesByColumnId.
        mCourseAdapter.setNewData(data);
    }

    @Override
    public void returnCourseCollectState(String data) {
        //0（开启收藏） 1 （取消收藏）
        if (data.equals("0")) {
            mCollectState = true;
            mColletStateTv.setBackgroundResource(R.drawable.ic_course_collected);
        } else {
            mCollectState = false;
            mColletStateTv.setBackgroundResource(R.drawable.ic_course_uncollect);
        }
    }

    @Override
    public void returnUpdateCollectStateData(String data) {
        // The toast and icon are chosen from the state before the update, then the flag is
        // flipped, so both must happen in this order.
        if (mCollectState) {
            ToastUitl.showShort("已取消收藏");
            mColletStateTv.setBackgroundResource(R.drawable.ic_course_uncollect);
        } else {
            ToastUitl.showShort("收藏成功");
            mColletStateTv.setBackgroundResource(R.drawable.ic_course_collected);
        }

        mCollectState = !mCollectState;

    }

    @Override
    public void returnUpdateWatchCountData(String data) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onBackPressed() {
        // When the player reports it has handled the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // lifeCycle
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 当点左上角item时结束当前Activity,类似点击back实现效果
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
