/*
 * Lets the user pick courses of one column and queue them for download. The adapter owns the
 * per-course selection map and the downloaded count. The item click handler and the select-all row
 * update the adapter first, then redraw the icon and the selection label from it. The download
 * button checks those counts and the network before calling startDownload. startDownload stores a
 * column row and one course row per selected course, hands each video to OkDownload, then clears
 * the selection and opens the downloading screen.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadColumn;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.DownloadColumnDao;
import com.zenvalio.lexiangwuxian.ui.course.adapter.DownloadCourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.response.RespCourseDetail;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseDetailContract;
import com.zenvalio.lexiangwuxian.ui.course.model.CourseDetailModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.CourseDetailPresenter;
import com.zenvalio.lexiangwuxian.ui.member.activity.DownloadingActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadColumnFragment extends BaseFragment<CourseDetailPresenter, CourseDetailModel>
        implements CourseDetailContract.View {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the storage
     * request.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;//读写内存

    @BindView(R.id.frag_dlc_rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_select)
    RelativeLayout mSelectRl;
    @BindView(R.id.iv_select)
    ImageView mSelectIv;
    @BindView(R.id.tv_select_all)
    TextView mSelectTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.btn_done)
    TextView mDownloadTv;

    private String mColumnID;
    private String mColumnTitle;
    private String mColumnImg;
    /**
     * Courses of the column; the adapter is built on this list. startDownload uses one index for
     * both this list and the adapter's data, so the two must stay in the same order. The
     * parameterized constructor replaces this empty list with the caller's list.
     */
    private List<CourseSummary> mData = new ArrayList<>();
    private DownloadCourseAdapter mAdapter;

    /**
     * Course id to selection state. It is replaced by the adapter's map at the start of
     * startDownload, where a value equal to AppConstant.COURSE_SELECTED marks a course to
     * download.
     */
    protected HashMap<String, Integer> mMap = new HashMap<>();

    /**
     * Taken from the application in initView; startDownload reads and writes the column and course
     * tables through it.
     */
    private DaoSession mDaoSession;

    public DownloadColumnFragment() {
    }

    /**
     * The arguments go into fields rather than a Bundle, hence the lint suppression. An instance
     * rebuilt through the empty constructor has null strings and an empty course list.
     */
    @SuppressLint("ValidFragment")
    public DownloadColumnFragment(String columnID, String columnTitle, String columnImg, List<CourseSummary> data) {
        this.mColumnID = columnID;
        this.mColumnTitle = columnTitle;
        this.mColumnImg = columnImg;
        this.mData = data;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Once the adapter exists, this call only reaches refreshDB, which
        // re-reads download state while keeping the same adapter and its selection.
        initRecyclerView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_downloadl_column;
    }

    @Override
    protected void initView() {
        mDaoSession = AppApplication.getDaoSession();
        // OkDownload's folder and core pool size are set here, before any download can be queued
        // from this screen.
        mDownloadTv.setText("下载");

        //设置文件保存的文件夹
        OkDownload.getInstance().setFolder(AppConstant.DOWNLOAD_FOLDER);

        //下载线程池核心数设为3
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);

        initRecyclerView();

        // 检查文件读写权限
        checkSDCardPermission();
    }

    /**
     * 初始化下载列表
     */
    private void initRecyclerView() {
        // The adapter, layout manager and item listener are created on the first call only. Every
        // later call, such as the ones from onResume, goes to the else branch.
        if (mAdapter == null) {
            mAdapter = new DownloadCourseAdapter(mData, mColumnID);
            LinearLayoutManager layout = new LinearLayoutManager(getContext());
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layout);
            recyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter updates the clicked row's selection first. The icon and the
                    // count label are then read back from the adapter, so they never keep a count
                    // of their own.
                    mAdapter.updateToSelect(position);
                    if (mAdapter.isSelectedAll()) {
                        mSelectIv.setImageResource(R.drawable.ic_select);
                    } else {
                        mSelectIv.setImageResource(R.drawable.ic_unselect);
                    }

                    mContentTv.setText("已选择" + mAdapter.getmSelectedNum() + "条");
                }
            });

        } else {
            mAdapter.refreshDB();
        }
    }

    /**
     * 检查文件读写权限
     */
    protected void checkSDCardPermission() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Asked through the fragment, so the answer comes back to onRequestPermissionsResult here.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty result array, which Android returns when the request is interrupted, is
            // handled the same way as an explicit denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //权限被禁止后的处理逻辑
                ToastUitl.showShort("权限被禁止，无法下载文件！");
            }
        }
    }

    @OnClick(R.id.frag_dlc_back_iv)
    public void clickBack() {
        // Pops the fragment back stack to return to the previous screen.
        FragmentUtils.pop(getFragmentManager());
    }

    @OnClick(R.id.rl_select)
    public void selectOrMoveAll() {
        // The toggle follows the adapter's isSelectedAll, not the icon currently shown.
        if (!mAdapter.isSelectedAll()) {
            mSelectIv.setImageResource(R.drawable.ic_select);
            mAdapter.selectOrMoveAll(true);

            // Courses already downloaded are not counted. For example, with 10 courses of which 3
            // are downloaded, the label reports 7 selected.
            mContentTv.setText("已选择" + (mData.size() - mAdapter.getDownloadedCount()) + "条");
        } else {
            mSelectIv.setImageResource(R.drawable.ic_unselect);
            mAdapter.selectOrMoveAll(false);

            mContentTv.setText("已选择" + 0 + "条");
        }
    }

    @OnClick(R.id.rl_done)
    public void download() {
        Log.d("dlc", "下载：" + mAdapter.getmSelectedNum() + "----------" + mAdapter.getDownloadedCount());
        // The checks run in order: the whole column already downloaded (nothing is left to select
        // then), nothing selected, then the network rule.
        if (mAdapter.getDownloadedCount() == mData.size()) {
            ToastUitl.showShort("该专栏课程已全部下载完成");
        } else {
            if (mAdapter.getmSelectedNum() <= 0) {
                ToastUitl.showShort("请选择要下载的视频");
            } else {
                // When the saved APP_DOWN_SWITCH is true, the network checks are skipped. When the
                // key is missing, its default of false leads on to the Wi-Fi checks.
                if (SPUtils.getInstance().getBoolean("APP_DOWN_SWITCH", false)) {
                    startDownload();
                } else {
                    // Every case other than Wi-Fi connected and available shows a confirm dialog.
                    // Only its positive button starts the download; closing the dialog, including
                    // by a touch outside, starts nothing.
                    if (NetworkUtils.isWifiConnected()) {
                        if (NetworkUtils.isWifiAvailable()) {
                            startDownload();
                        } else {
                            new CircleDialog.Builder(getActivity())
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("乐享提示您")
                                    .setText("当前不是WIFI环境，是否继续本次下载?")
                                    .setPositive("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startDownload();
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // The same confirm dialog as above, used here when Wi-Fi is not connected
                        // at all.
                        new CircleDialog.Builder(getActivity())
                                .setCanceledOnTouchOutside(true)
                                .setTitle("乐享提示您")
                                .setText("当前不是WIFI环境，是否继续本次下载?")
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startDownload();
                                    }
                                })
                                .show();
                    }

                }
            }
        }

    }

    /**
     * Reached only through download, after it has found at least one selected course that is not
     * yet downloaded.
     */
    private void startDownload() {
        // The stored column id is mColumnID with the account string appended, so each account gets
        // its own column row. For column 12 and account abc, the key is 12abc.
        List<DownloadColumn> list = mDaoSession.getDownloadColumnDao().queryBuilder()
                .where(DownloadColumnDao.Properties.ColumnId.eq(mColumnID + SPUtils.getInstance().getString(AppConstant.ACCOUNT)))
                .build().list();
        // The column row is written only when none exists, so repeated downloads from the same
        // column leave its title and image unchanged.
        if (ObjectUtils.isEmpty(list)) {
            DownloadColumn column = new DownloadColumn();
            column.setColumnId(mColumnID + SPUtils.getInstance().getString(AppConstant.ACCOUNT));
            column.setTitle(mColumnTitle);
            column.setFromImg(mColumnImg);
            mDaoSession.getDownloadColumnDao().insertOrReplace(column);
        }


        // The selection is read here, before selectOrMoveAll(false) at the end of this method
        // resets it.
        mMap = mAdapter.getmMap();
        for (int index = 0; index < mMap.size(); index++) {
            // Looks up the course id found in mData at the same index that the lines below use on
            // the adapter's data.
            if (mMap.get(mData.get(index)._id) == AppConstant.COURSE_SELECTED) {

                final String url = "http://media.example/" + mAdapter.getData().get(index).videoSouUrl;
                // The tag joins the column id, the account and the full URL with underscores. The
                // same tag goes into the course row and into the OkDownload task, tying the two
                // together.
                final String tag = mColumnID + "_" + SPUtils.getInstance().getString(AppConstant.ACCOUNT) + "_" + url;

                DownloadCourse downloadCourse = new DownloadCourse();
                downloadCourse.setTag(tag);
                downloadCourse.setColumnId(mColumnID);
                downloadCourse.setCourseId(mAdapter.getData().get(index)._id);
                downloadCourse.setTitle(mAdapter.getData().get(index).title);
                downloadCourse.setFrontImg(mAdapter.getData().get(index).frontImg);
                mDaoSession.getDownloadCourseDao().insertOrReplace(downloadCourse);

                // The file is named from the course's column and title, and the title and cover
                // image are carried as extra1 and extra2. save() records the task before start()
                // queues it on the pool configured in initView.
                OkDownload.request(tag, OkGo.get(url))
                        .fileName(mAdapter.getData().get(index).belColumn + "_" + mAdapter.getData().get(index).title)
                        .extra1(mAdapter.getData().get(index).title)
                        .extra2(mAdapter.getData().get(index).frontImg)
                        .save().start();
            }
        }
        // Once every selected course is queued, the icon, the selection and the label are reset to
        // the empty state before the downloading screen opens.
        mSelectIv.setImageResource(R.drawable.ic_unselect);
        mAdapter.selectOrMoveAll(false);
        mContentTv.setText("已选择" + 0 + "条");
        DownloadingActivity.startAction(getContext());
    }

    @Override
    public void returnCourseDetail(RespCourseDetail respCourseDetail) {
        // Presenter callback that queues a single course. Its tag is the URL, the account and the
        // column id joined with no separator, unlike the tags in startDownload. The row is written
        // with insert and carries no course id.
        final String url = "http://media.example/" + respCourseDetail.videoSouUrl;
        final String tag = "http://media.example/" + respCourseDetail.videoSouUrl + SPUtils.getInstance().getString(AppConstant.ACCOUNT) + mColumnID;

        DownloadCourse downloadCourse = new DownloadCourse();
        downloadCourse.setColumnId(mColumnID);
        downloadCourse.setTag(tag);
        downloadCourse.setTitle(respCourseDetail.title);
        downloadCourse.setFrontImg(respCourseDetail.frontImg);
        mDaoSession.getDownloadCourseDao().insert(downloadCourse);

        OkDownload.request(tag, OkGo.get(url))
                .save()
                .start();
    }

    /**
     * The remaining contract callbacks are empty; this fragment acts only on returnCourseDetail.
     */
    @Override
    public void returnCourseList(List<CourseSummary> list) {

    }

    @Override
    public void returnCourseCollectState(String state) {

    }

    @Override
    public void returnUpdateWatchCountData(String state) {

    }

    @Override
    public void returnUpdateCollectStateData(String state) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
