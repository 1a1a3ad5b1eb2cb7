/*
 * Lists courses still downloading, controls every task through the shared OkDownload instance, and
 * in edit mode lets the user select entries and delete them. Entering edit mode pauses all tasks.
 * Leaving it restarts them unless the user had pressed pause-all, which isPause records. Deleting
 * first removes the DownloadCourse rows whose Tag the adapter's map marks as COURSE_SELECTED, then
 * lets the adapter drop its items. The back button and the back key both open
 * MyDownloadListActivity and finish this screen, instead of returning to the previous activity.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.DownloadCourseDao;
import com.zenvalio.lexiangwuxian.ui.member.adapter.DownloadingCourseAdapter;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadingActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener {


    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_edit)
    TextView mEditTv;
    private DaoSession mDaoSession;
    private DownloadingCourseAdapter mCourseAdapter;
    @BindView(R.id.rv_downloadlist)
    RecyclerView recyclerView;
    @BindView(R.id.layout_edit)
    LinearLayout mEditLayout;
    private OkDownload okDownload;
    private boolean isEditing;
    @BindView(R.id.iv_select)
    ImageView mSelectIv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.rl_all)
    LinearLayout mAllLl;
    /**
     * Replaced by the adapter's own map in deleteCourses. Keys are course Tag values and values
     * are selection states compared with AppConstant.COURSE_SELECTED.
     */
    HashMap<String, Integer> mCourseMap = new HashMap<>();
    /**
     * Set by pauseAll and startAll, and read only when leaving edit mode.
     */
    private boolean isPause;


    public static void startAction(Context context) {
        Intent intent = new Intent(context, DownloadingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The layout act_downloadlist_course is shared with DownloadCourseListActivity; only this
        // screen makes mAllLl visible.
        mAllLl.setVisibility(View.VISIBLE);
        okDownload = OkDownload.getInstance();
        mDaoSession = AppApplication.getDaoSession();
        mTitleTv.setText("正在缓存");
        // The adapter is given this activity and updateData(2) is called before it is attached to
        // the RecyclerView.
        mCourseAdapter = new DownloadingCourseAdapter( this);
        mCourseAdapter.updateData(2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCourseAdapter);

        // Registers with the shared OkDownload instance so that onAllTaskEnd reaches this
        // activity, until onDestroy removes it.
        okDownload.addOnAllTaskEndListener(this);
        mCourseAdapter.setSelectClickListener(new DownloadingCourseAdapter.SelectClickListener() {
            @Override
            public void onItemClickSelectRl(View view, int position) {
                // After toggling one row, the select-all icon and the "已选择 N 条" label are
                // recomputed from the adapter's state.
                mCourseAdapter.updateToSelect(position);
                if(mCourseAdapter.isSelectedAll()){
                    mSelectIv.setImageResource(R.drawable.ic_select);
                } else {
                    mSelectIv.setImageResource(R.drawable.ic_unselect);
                }
                mContentTv.setText("已选择" + mCourseAdapter.getmSelectedNum() + "条");
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initView, so the shared OkDownload no longer calls back
        // into a destroyed activity.
        okDownload.removeOnAllTaskEndListener(this);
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
        // Opens the download list screen and then finishes, matching the back-key path in
        // onKeyDown.
        MyDownloadListActivity.startAction(mContext);
        finish();
    }

    @OnClick(R.id.tv_edit)
    public void edit() {
        // Example: with tasks running, entering edit calls pauseAll and leaving calls startAll. If
        // the user pressed pause-all first, isPause is true and leaving edit leaves the tasks
        // paused.
        if (isEditing) {
            mEditTv.setText("编辑");
            mEditLayout.setVisibility(View.GONE);
            mCourseAdapter.setEditing(false);
            isEditing=false;
            if (isPause == false) {
                okDownload.startAll();
            }
        } else {
            mEditTv.setText("取消");
            mEditLayout.setVisibility(View.VISIBLE);
            mCourseAdapter.setEditing(true);
            isEditing = true;
            okDownload.pauseAll();
        }
    }

    @OnClick(R.id.rl_select)
    public void selectOrMoveAll() {
        // If not every row is selected, all are selected and the count shown is getItemCount.
        // Otherwise all are cleared and the count shown is 0.
        if (!mCourseAdapter.isSelectedAll()) {
            mSelectIv.setImageResource(R.drawable.ic_select);
            mCourseAdapter.selectOrMoveAll(true);
            mContentTv.setText("已选择" + mCourseAdapter.getItemCount() + "条");
        } else {
            mSelectIv.setImageResource(R.drawable.ic_unselect);
            mCourseAdapter.selectOrMoveAll(false);
            mContentTv.setText("已选择" + 0 + "条");
        }
    }

    @OnClick(R.id.rl_done)
    public void delete() {
        // Database rows are deleted first, using the selection read from the adapter's map. Only
        // then does the adapter's delete() run, and the label is refreshed from getmSelectedNum.
        deleteCourses();
        mCourseAdapter.delete();
        mSelectIv.setImageResource(R.drawable.ic_unselect);
        mContentTv.setText("已选择" + mCourseAdapter.getmSelectedNum() + "条");
    }
    /**
     * Entries whose value is not COURSE_SELECTED are skipped, and an empty map deletes nothing.
     * Each selected tag may match several rows; all of them are deleted in one transaction per
     * tag.
     */
    private void deleteCourses(){
        mCourseMap = mCourseAdapter.getMap();
        Log.d("lgp", "mCourseMap的大小 :" +mCourseMap.size() );
        Iterator<Map.Entry<String, Integer>> iterator = mCourseMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            String key = entry.getKey();
            int val = entry.getValue();
            if (AppConstant.COURSE_SELECTED == val) {
                Log.d("lgp", "查找到的TAG：" +key +"---"+ entry.getValue());
                List<DownloadCourse> delList =mDaoSession.getDownloadCourseDao().queryBuilder().where(DownloadCourseDao.Properties.Tag.eq(key)).build().list();
                mDaoSession.getDownloadCourseDao().deleteInTx(delList);
            }
        }
    }

    @Override
    public void onAllTaskEnd() {
        ToastUitl.showShort("所有下载任务已结束");
    }

    @OnClick(R.id.tv_pause_all)
    public void pauseAll(View view) {
        okDownload.pauseAll();
        // Recorded so that leaving edit mode does not restart tasks the user paused.
        isPause = true;
    }

    @OnClick(R.id.tv_start_all)
    public void startAll(View view) {
        okDownload.startAll();
        isPause = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and follows the same route as the back button. Other
        // keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            MyDownloadListActivity.startAction(mContext);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
