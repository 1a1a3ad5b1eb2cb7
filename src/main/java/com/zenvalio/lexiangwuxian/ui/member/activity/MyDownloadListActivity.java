/*
 * Shows the signed-in account's downloads in two lists, columns and single courses, both read from
 * greenDAO tables and filtered by the account text stored in SharedPreferences, plus a count of
 * downloads still in progress taken from OkDownload. initView builds both adapters and then
 * attaches their item listeners; onResume and a bus event reload the lists afterwards. An edit
 * mode, switched by the edit label, lets the user select rows across both adapters and delete
 * them, which removes the local files, any matching download task and the database rows. A single
 * course plays in the JZ video player fullscreen, whose static orientation settings are switched
 * in initView, onResume and onPause.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadColumn;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.DownloadColumnDao;
import com.zenvalio.lexiangwuxian.greendao.DownloadCourseDao;
import com.zenvalio.lexiangwuxian.ui.member.adapter.DownloadColumnAdapter;
import com.zenvalio.lexiangwuxian.ui.member.adapter.DownloadedCourseAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownloadListActivity extends BaseActivity {

    @BindView(R.id.act_my_download_downloading_count_tv)
    TextView mDownloadingCountTv;

    @BindView(R.id.act_my_dl_loading_tv)
    TextView mDownloadingTv;

    @BindView(R.id.tv_edit)
    TextView mEditTv;

    @BindView(R.id.act_dl_column_rl)
    RelativeLayout mColumnRl;

    @BindView(R.id.act_dl_course_rl)
    RelativeLayout mCourseRl;

    @BindView(R.id.layout_edit)
    LinearLayout mEditLl;

    @BindView(R.id.iv_select)
    ImageView mSelectIv;

    @BindView(R.id.tv_content)
    TextView mContentTv;

    /**
     * Not bound through annotations; each is created in code the first time initColumn or
     * initCourse runs and is added to mColumnRl or mCourseRl.
     */
    RecyclerView mColumnRecyclerView;
    RecyclerView mCourseRecyclerView;

    private DaoSession mDaoSession;
    private DownloadedCourseAdapter mCourseAdapter;
    private DownloadColumnAdapter mColumnAdapter;
    private int mDownloadingCount;
    /**
     * Column ids and course tags contain this account text, so queries match it as a substring,
     * and it is stripped from ids handed to other screens.
     */
    private String mUserAccount;
    /**
     * Tasks rebuilt from the download manager's in-progress records on each
     * refreshDownloadingStatus call.
     */
    private List<DownloadTask> values;

    /**
     * Starts the screen with no extras; everything shown comes from the database and the download
     * manager.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyDownloadListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reloads both lists each time the screen returns, so deletions or finished downloads from
     * other screens show up. Adapters and recycler views are reused, not recreated. Fullscreen
     * goes back to landscape, which onPause set to sensor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        initColumn();
        initCourse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onMessageEvent only runs while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be touched directly. For event 1006 the
     * single-course list is reloaded only when the message is "single", but the downloading count
     * is refreshed on every such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        if (event.event_id == 1006) {
            if ("single".equals(event.getMessage())) {
                initCourse();
            }
            refreshDownloadingStatus();
        }
    }

    @Override
    public void initView() {
        mDaoSession = AppApplication.getDaoSession();
        // These player orientation fields are static and shared by every player in the app;
        // onPause sets fullscreen back to sensor-driven and onResume to landscape again.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//设置成横屏
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Must be read before initColumn and initCourse, whose queries filter by it.
        mUserAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);
        // These two calls create both adapters, so they must run before the listener setup below,
        // which uses the adapters directly.
        initColumn();
        initCourse();
        addColumnItemClickListener();
        addCourseItemClickListener();
        mDownloadingCount = OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();
        mDownloadingCountTv.setText(mDownloadingCount + "");
        // Recomputes the count just set above and also shows or hides the downloading label.
        refreshDownloadingStatus();
    }

    /**
     * A course row has two clickable children: the select area toggles that row's selection, and
     * the content area plays the local file unless edit mode is on.
     */
    private void addCourseItemClickListener() {
        mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_course_downloaded_select_rl:
                        mCourseAdapter.updateToSelect(position);
                        // The select-all icon is checked only when every row in both lists is
                        // selected; e.g. 2 of 2 columns and 1 of 3 courses selected gives the
                        // unchecked icon and a count of 3.
                        if (mColumnAdapter.isSelectedAll() && mCourseAdapter.isSelectedAll()) {
                            mSelectIv.setImageResource(R.drawable.ic_select);
                        } else {
                            mSelectIv.setImageResource(R.drawable.ic_unselect);
                        }
                        mContentTv.setText("已选择" + (mColumnAdapter.getmSelectedNum() + mCourseAdapter.getmSelectedNum()) + "条");
                        break;
                    case R.id.item_dl_content_rl:
                        if (mCourseAdapter.isEditing()) {
                            return;
                        }
                        // Plays DOWNLOAD_FOLDER plus the stored file name, the same path that
                        // deleteCourses removes.
                        JZVideoPlayerStandard.startFullscreen(mContext, JZVideoPlayerStandard.class, AppConstant.DOWNLOAD_FOLDER + mCourseAdapter.getData().get(position).getFileName(), mCourseAdapter.getData().get(position).getTitle());
                        break;
                }
            }
        });
    }

    /**
     * Same pattern as course rows; tapping a column outside edit mode opens its course list
     * instead of playing anything.
     */
    private void addColumnItemClickListener() {
        mColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_column_dl_select_rl:
                        mColumnAdapter.updateToSelect(position);
                        if (mColumnAdapter.isSelectedAll() && mCourseAdapter.isSelectedAll()) {
                            mSelectIv.setImageResource(R.drawable.ic_select);
                        } else {
                            mSelectIv.setImageResource(R.drawable.ic_unselect);
                        }
                        mContentTv.setText("已选择" + (mColumnAdapter.getmSelectedNum() + mCourseAdapter.getmSelectedNum()) + "条");
                        break;
                    case R.id.item_column_download_ll:
                        if (mColumnAdapter.isEditing()) {
                            return;
                        }
                        // The account text is removed from the column id before it is passed on;
                        // e.g. with account "abc", an id "abc42" becomes "42".
                        DownloadCourseListActivity.startAction(mContext, mColumnAdapter.getData().get(position).getColumnId().replace(mUserAccount, ""), mColumnAdapter.getData().get(position).getTitle());
                        break;
                }
            }
        });
    }

    /**
     * A null or empty task list shows "0" and hides the downloading label; otherwise the task
     * count is shown and the label appears when it is above zero.
     */
    private void refreshDownloadingStatus() {
        values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        if (!ObjectUtils.isEmpty(values)) {
            mDownloadingCount = values.size();
            mDownloadingCountTv.setText(mDownloadingCount + "");
            Log.d("lgp", "mDownloadingCountTv:" + mDownloadingCountTv);
            if (mDownloadingCount > 0) {
                mDownloadingTv.setVisibility(View.VISIBLE);
            } else {
                mDownloadingTv.setVisibility(View.GONE);
            }
        } else {
            mDownloadingCountTv.setText("0");
            mDownloadingTv.setVisibility(View.GONE);
        }
    }

    /**
     * Loads column rows whose id contains the account. The first call creates the adapter and a
     * vertical RecyclerView added to mColumnRl; later calls only swap the adapter's data, so the
     * view is never added twice.
     */
    private void initColumn() {
        List<DownloadColumn> list = mDaoSession.getDownloadColumnDao().queryBuilder()
                .where(DownloadColumnDao.Properties.ColumnId.like("%" + mUserAccount + "%"))
                .build().list();
        if (mColumnAdapter == null) {
            mColumnAdapter = new DownloadColumnAdapter(list);
        } else {
            mColumnAdapter.setNewData(list);
        }

        if (mColumnRecyclerView == null) {
            mColumnRecyclerView = new RecyclerView(mContext);
            mColumnRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mColumnRecyclerView.setLayoutManager(linearLayoutManager);
            mColumnRecyclerView.setAdapter(mColumnAdapter);
            mColumnRl.addView(mColumnRecyclerView);
        }
    }

    /**
     * Loads only single courses (ColumnId "single") for this account that are marked downloaded
     * (IsDownload 1), with the same create-once, refresh-later pattern as initColumn, using
     * refreshDBData for the refresh.
     */
    private void initCourse() {
        List<DownloadCourse> list = mDaoSession.getDownloadCourseDao().queryBuilder()
                .where(DownloadCourseDao.Properties.ColumnId.eq("single"))
                .where(DownloadCourseDao.Properties.Tag.like("%" + mUserAccount + "%"))
                .where(DownloadCourseDao.Properties.IsDownload.eq(1))
                .build().list();
        if (mCourseAdapter == null) {
            mCourseAdapter = new DownloadedCourseAdapter(list);
        } else {
            mCourseAdapter.refreshDBData(list);
        }

        if (mCourseRecyclerView == null) {
            mCourseRecyclerView = new RecyclerView(mContext);
            mCourseRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mCourseRecyclerView.setLayoutManager(linearLayoutManager);
            mCourseRecyclerView.setAdapter(mCourseAdapter);
            mCourseRl.addView(mCourseRecyclerView);
        }
    }

    /**
     * Selection maps taken from the adapters when deleting: the column map is keyed by full column
     * id, the course map by download tag, and each value marks whether that entry is selected.
     */
    HashMap<String, Integer> mColumnMap = new HashMap<>();
    HashMap<String, Integer> mCourseMap = new HashMap<>();

    /**
     * For each column marked 1, removes that column's courses for this account (file, download
     * task, row), then the column row whose id equals the key exactly, and finally lets the column
     * adapter drop its selected rows.
     */
    private void deleteColumns() {
        mColumnMap = mColumnAdapter.getmMap();
        for (Map.Entry<String, Integer> entry : mColumnMap.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue();
            if (1 == value) {
                //如果选中，则完全删除
                //删除Course中的存储
                List<DownloadCourse> list = mDaoSession.getDownloadCourseDao().queryBuilder()
                        .where(DownloadCourseDao.Properties.Tag.like("%" + mUserAccount + "%"))
                        .where(DownloadCourseDao.Properties.ColumnId.eq(key.replace(mUserAccount, "")))
                        .build().list();

                if (!ObjectUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        String fulpath = AppConstant.DOWNLOAD_FOLDER + list.get(i).getFileName();
                        File file = new File(fulpath);
                        // Only an existing regular file is deleted; a failed delete is only
                        // logged, and the rows are still removed below.
                        if (file.exists() && file.isFile()) {
                            if (file.delete()) {
                                Log.d("lgp", "删除单个文件" + fulpath + "成功！");
                            } else {
                                Log.d("lgp", "删除单个文件" + fulpath + "失败！");
                            }
                        }
                        if (OkDownload.getInstance().hasTask(list.get(i).getTag())) {
                            OkDownload.getInstance().removeTask(list.get(i).getTag());
                        }
                    }
                    //删除完文件后，删除数据库中对应文件数据
                    mDaoSession.getDownloadCourseDao().deleteInTx(list);
                }

                //删除Column中的存储
                List<DownloadColumn> columns = mDaoSession.getDownloadColumnDao().queryBuilder()
                        .where(DownloadColumnDao.Properties.ColumnId.eq(key))
                        .build().list();
                if (!ObjectUtils.isEmpty(columns)) {
                    mDaoSession.getDownloadColumnDao().deleteInTx(columns);
                }

            }
        }
        mColumnAdapter.delete();
    }

    /**
     * Same removal steps as deleteColumns, but for single courses matched by exact tag; it leaves
     * the adapter untouched, and delete() updates the course adapter after both passes.
     */
    private void deleteCourses() {
        mCourseMap = mCourseAdapter.getMap();
        for (Map.Entry<String, Integer> entry : mCourseMap.entrySet()) {
            String key = entry.getKey();
            Log.d("lgp", "查找到的TAG：" + key);
            int value = entry.getValue();
            if (AppConstant.COURSE_SELECTED == value) {
                //如果选中，则完全删除
                //删除Course中的存储
                Log.d("lgp", "执行查找：" + key);
                List<DownloadCourse> list = mDaoSession.getDownloadCourseDao().queryBuilder()
                        .where(DownloadCourseDao.Properties.Tag.eq(key))
                        .where(DownloadCourseDao.Properties.ColumnId.eq("single"))
                        .where(DownloadCourseDao.Properties.IsDownload.eq(1))
                        .build().list();

                if (!ObjectUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        String fulpath = AppConstant.DOWNLOAD_FOLDER + list.get(i).getFileName();
                        File file = new File(fulpath);
                        if (file.exists() && file.isFile()) {
                            if (file.delete()) {
                                Log.d("lgp", "删除单个文件     " + list.get(i).getFileName() + "成功！");
                            } else {
                                Log.d("lgp", "删除单个文件" + fulpath + "失败！");
                            }
                        }
                        if (OkDownload.getInstance().hasTask(list.get(i).getTag())) {
                            Log.d("lgp", "删除任务" + list.get(i).getTitle() + "成功！");
                            OkDownload.getInstance().removeTask(list.get(i).getTag());
                        }
                    }
                    //删除完文件后，删除数据库中对应文件数据
                    mDaoSession.getDownloadCourseDao().deleteInTx(list);
                }
            }
        }
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        finish();
    }

    /**
     * The mode is read from the button's own label text, so that label must keep exactly these two
     * strings for the toggle to work.
     */
    @OnClick(R.id.tv_edit)
    public void edit() {
        if ("编辑".equals(mEditTv.getText().toString())) {
            mEditTv.setText("取消");
            mEditLl.setVisibility(View.VISIBLE);
            mCourseAdapter.setEditing(true);
            mColumnAdapter.setEditing(true);
        } else {
            mEditTv.setText("编辑");
            mEditLl.setVisibility(View.GONE);
            mCourseAdapter.setEditing(false);
            mColumnAdapter.setEditing(false);
        }
        // Both lists are redrawn so every row rebinds with the new editing flag.
        mCourseAdapter.notifyDataSetChanged();
        mColumnAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_order)
    public void toDownloadingActivity() {
        DownloadingActivity.startAction(mContext);
    }

    /**
     * Clears everything only when every row in both lists is already selected; any partial
     * selection becomes a full one. Selecting all counts total rows, e.g. 2 columns and 3 courses
     * give 5.
     */
    @OnClick(R.id.rl_select)
    public void selectOrMoveAll() {
        if (mCourseAdapter.isSelectedAll() && mColumnAdapter.isSelectedAll()) {
            mSelectIv.setImageResource(R.drawable.ic_unselect);
            mCourseAdapter.selectOrMoveAll(false);
            mColumnAdapter.selectOrMoveAll(false);
            mContentTv.setText("已选择0条");
        } else {
            mSelectIv.setImageResource(R.drawable.ic_select);
            mCourseAdapter.selectOrMoveAll(true);
            mColumnAdapter.selectOrMoveAll(true);
            mContentTv.setText("已选择" + (mCourseAdapter.getData().size() + mColumnAdapter.getData().size()) + "条");
        }
    }

    /**
     * deleteColumns reads the column map and then updates the column adapter, deleteCourses reads
     * the course map, and only then does the course adapter drop its rows; the counter is
     * recomputed from whatever stays selected.
     */
    @OnClick(R.id.rl_done)
    public void delete() {
        deleteColumns();
        deleteCourses();
        mCourseAdapter.delete();
        mSelectIv.setImageResource(R.drawable.ic_unselect);
        mContentTv.setText("已选择" + (mColumnAdapter.getmSelectedNum() + mCourseAdapter.getmSelectedNum()) + "条");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_downloadlist;
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave fullscreen, and the activity
        // closes only when the player does not take it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground; the orientation settings are
        // static, so they also apply to players opened from other screens.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still passes the item on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
