/*
 * Shows the courses of one column whose DownloadCourse rows are marked downloaded, and plays a
 * tapped course fullscreen from local storage. startAction puts the column id and title into the
 * intent, and initView reads them back. initView then queries the greenDAO session once and hands
 * the result to DownloadedCourseAdapter. A click on an item's content row starts
 * JZVideoPlayerStandard fullscreen on a path built from AppConstant.DOWNLOAD_FOLDER and the stored
 * file name. onResume and onPause reset the player's static orientation settings, onPause releases
 * playback, and the back key first goes to the player.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.DownloadCourseDao;
import com.zenvalio.lexiangwuxian.ui.member.adapter.DownloadedCourseAdapter;

import java.util.List;

public class DownloadCourseListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_edit)
    TextView mEditTv;
    private DaoSession mDaoSession;
    private DownloadedCourseAdapter mCourseAdapter;
    @BindView(R.id.rv_downloadlist)
    RecyclerView recyclerView;
    @BindView(R.id.layout_edit)
    LinearLayout mEditLayout;
    /**
     * Read from the intent in initView and used only as the query filter, so the list holds just
     * this column's courses.
     */
    private String mColumnId;
    private String mColumnTitle;
    private boolean isEditing;


    /**
     * Both extras are read back in initView under the same AppConstant keys: column_id filters the
     * query and column_title becomes the header text.
     */
    public static void startAction(Context context, String column_id, String column_title){
        Intent intent =new Intent(context, DownloadCourseListActivity.class);
        intent.putExtra(AppConstant.COLUMN_ID, column_id);
        intent.putExtra(AppConstant.COLUMN_TITLE, column_title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The edit button is hidden, so this screen does not offer the tv_edit click bound to
        // edit().
        mEditTv.setVisibility(View.GONE);
        mDaoSession = AppApplication.getDaoSession();
        // These player settings are static and shared by every screen. onPause sets fullscreen
        // back to sensor and onResume to landscape again.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mColumnId = getIntent().getStringExtra(AppConstant.COLUMN_ID);
        mColumnTitle = getIntent().getStringExtra(AppConstant.COLUMN_TITLE);
        mTitleTv.setText(mColumnTitle);
        // The two where clauses are combined with AND: a row is listed only if its ColumnId equals
        // mColumnId and its IsDownload is 1. The list is loaded once here and not queried again on
        // resume.
        List<DownloadCourse> list = mDaoSession.getDownloadCourseDao().queryBuilder()
                .where(DownloadCourseDao.Properties.ColumnId.eq(mColumnId))
                .where(DownloadCourseDao.Properties.IsDownload.eq(1))
                .build().list();

        // The adapter is given this same list, and the click handler below uses one position to
        // index both this list and the adapter's data.
        mCourseAdapter = new DownloadedCourseAdapter( list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseAdapter);

        mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the content row of an item reacts; clicks on other child views fall
                    // through the switch and do nothing.
                    case R.id.item_dl_content_rl:
                        Log.d("lgp", "FileName:   " + AppConstant.DOWNLOAD_FOLDER + list.get(position).getFileName());
                        // The folder constant is joined straight to the stored file name with no
                        // separator added. For example, a folder ending in a slash and the name
                        // a.mp4 give that folder path followed by a.mp4. The adapter's title is
                        // used as the player title.
                        JZVideoPlayerStandard.startFullscreen(mContext, JZVideoPlayerStandard.class,
                                AppConstant.DOWNLOAD_FOLDER+list.get(position).getFileName(),
                                mCourseAdapter.getData().get(position).getTitle());
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_downloadlist_course;
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handles the press itself, for example by leaving
        // fullscreen. The activity then stays open instead of finishing.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fullscreen goes back to landscape, which onPause set to sensor.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        // Normal orientation stays portrait, matching what initView set.
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @OnClick(R.id.tv_edit)
    public void edit() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home finishes the screen; super is still called and its result is returned.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
