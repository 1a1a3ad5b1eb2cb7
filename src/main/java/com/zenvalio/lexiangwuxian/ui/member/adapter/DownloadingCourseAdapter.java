/*
 * Shows download tasks from the OkDownload queue as rows with a title, cover, status text, size
 * text and progress bar, and lets the user select and delete them in edit mode. updateData loads
 * the tasks for one of the TYPE_ filters, resets the selection and redraws. Each bind registers a
 * ListDownloadListener under the task's tag, so progress callbacks refresh the holder that carries
 * that tag. When a row is refreshed in the FINISH state, the holder writes its DownloadCourse to
 * the database and posts a MainEvent. Selection uses a tag-to-state map with counters, and delete
 * removes the selected tasks and then reloads the in-progress list.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.DownloadCourseDao;
import com.zenvalio.lexiangwuxian.okdownload.LogDownloadListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadingCourseAdapter extends RecyclerView.Adapter<DownloadingCourseAdapter.ViewHolder> {
    /**
     * Filters for updateData: all stored tasks, finished tasks, or tasks still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private Context mContext;
    private LayoutInflater inflater;
    private List<DownloadTask> values;//当前需要显示的所有的任务
    /**
     * The last filter passed to updateData; a finished download reloads the list with it.
     */
    private int type;
    private DaoSession mDaoSession;
    private SelectClickListener mSelectClickListener;
    private ContentClickListener mContentClickListener;
    /**
     * Maps each task's progress tag to AppConstant.COURSE_FREE or COURSE_SELECTED.
     */
    protected HashMap<String, Integer> mMap;
    private int mSelectedNum;
    private boolean isSelectedAll;

    protected boolean isEditing;

    /**
     * values stays null until updateData runs; getItemCount copes with that, but initMap and the
     * selection methods read values directly, so updateData must come first.
     */
    public DownloadingCourseAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDaoSession = AppApplication.getDaoSession();
        mMap = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_downloading, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final DownloadTask task = values.get(position);
        String tag = createTag(task);
        // Registers a row listener keyed by the task tag, plus a logging listener, on every bind
        // of the row.
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        // The tag is stored on the holder so that the listener's onProgress can tell whether the
        // holder still shows this task.
        holder.setTag(tag);
        holder.setTask(task);
        holder.setPosition(position);
        holder.bind();
        // Draws the task's current state at once instead of waiting for the next progress
        // callback; if the task has already finished, this also writes its course to the database.
        holder.refresh(task.progress);
        if (isEditing) {
            holder.selectRl.setVisibility(View.VISIBLE);
        } else {
            holder.selectRl.setVisibility(View.GONE);
        }
        // The map is keyed by progress.tag, the same value createTag returns, so selection follows
        // the task rather than the row position.
        if (mMap != null && mMap.size() != 0 && AppConstant.COURSE_SELECTED == mMap.get(task.progress.tag)) {
            holder.selectIv.setImageResource(R.drawable.ic_select);
        } else {
            holder.selectIv.setImageResource(R.drawable.ic_unselect);
        }
        if (mSelectClickListener != null) {
            holder.selectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reports the row's position at click time, which stays
                    // correct if rows moved after this bind.
                    mSelectClickListener.onItemClickSelectRl(holder.itemView, holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * Detaches row listeners from every task OkDownload holds, not only the tasks listed here,
     * using the same tag they were registered under.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The task's progress tag is the shared key for the listener, the holder and the selection
     * map.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DownloadTask task;
        /**
         * The course record that is written when the download finishes; bind replaces it with the
         * stored record for the current tag.
         */
        private DownloadCourse course = new DownloadCourse();
        private int position;
        private String tag;

        @BindView(R.id.item_course_downloading_select_rl)
        RelativeLayout selectRl;

        @BindView(R.id.item_course_downloading_content_rl)
        RelativeLayout contentRl;

        @BindView(R.id.item_dl_select_iv)
        ImageView selectIv;

        @BindView(R.id.item_dlc_iv)
        ImageView icon;

        @BindView(R.id.item_dl_title_tv)
        TextView name;

        @BindView(R.id.item_dl_statu_tv)
        TextView statu;

        @BindView(R.id.item_dl_size_tv)
        TextView downloadSize;

        @BindView(R.id.item_dl_pg)
        NumberProgressBar pbProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            // The title and cover address come from progress.extra1 and extra2, which are cast to
            // CharSequence and String.
            Progress progress = task.progress;
            // Looks up the stored course by download tag. With no match, course starts empty as in
            // a new holder, so a recycled holder never saves the course of its earlier task.
            List<DownloadCourse> list = mDaoSession.getDownloadCourseDao().queryBuilder().where(DownloadCourseDao.Properties.Tag.eq(progress.tag)).build().list();
            if (ObjectUtils.isEmpty(list)) {
                course = new DownloadCourse();
            } else {
                course = list.get(0);
            }

            // Repeats the visibility choice that onBindViewHolder also makes, so a direct call to
            // bind leaves the row in the right mode.
            if (isEditing) {
                selectRl.setVisibility(View.VISIBLE);
            } else {
                selectRl.setVisibility(View.GONE);
            }
            name.setText((CharSequence) progress.extra1);

            ImageLoaderUtils.display(mContext, icon, (String) progress.extra2);

        }

        //更新进度
        public void refresh(Progress progress) {
            //已下载大小
            String currentSize = Formatter.formatFileSize(mContext, progress.currentSize);
            //总大小
            String totalSize = Formatter.formatFileSize(mContext, progress.totalSize);
            // Shows the downloaded amount over the total, for example "1.2 MB/3.4 MB".
            downloadSize.setText(currentSize + "/" + totalSize);
            // A status not handled below leaves the previous status text on the row.
            switch (progress.status) {
                case Progress.NONE:
                    statu.setText("停止");
                    break;
                case Progress.WAITING:
                    statu.setText("等待中");
                    break;
                case Progress.LOADING:
                    statu.setText("正在緩存");
                    break;
                case Progress.PAUSE:
                    statu.setText("暂停中");
                    break;
                case Progress.ERROR:
                    statu.setText("下载出错");
                    break;
                case Progress.FINISH:
                    statu.setText("下载完成");
                    // The course is marked downloaded, given the final size and file name, and
                    // upserted. A finished task hits this on every bind as well as on callbacks,
                    // so the same write can repeat.
                    course.setIsDownload(1);
                    course.setTotalSize(progress.totalSize);
                    course.setFileName(progress.fileName);
                    mDaoSession.getDownloadCourseDao().insertOrReplace(course);
                    // Posts a MainEvent with code 1006 and the course's column id to EventBus
                    // subscribers.
                    EventBus.getDefault().post(new MainEvent(1006, course.getColumnId()));
                    Log.d("lgp", course.getFileName() + "  下载完成--" + course.getIsDownload());
                    break;
            }
            // A 0–10000 scale keeps hundredths of a percent. Example: a fraction of 0.4567 becomes
            // 4567, shown as 45.67%; the int cast drops any further digits.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Listener for one row; the tag given to super is the task tag used to match it against the
     * holder.
     */
    private class ListDownloadListener extends DownloadListener {
        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Skips the update when the holder has since been rebound to a task with a different
            // tag.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            //下载出错时将错误打印
            Throwable throwable = progress.exception;
            // Errors are only printed; the row status changes on the next refresh.
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the list under the current filter, so with TYPE_ING a finished task drops
            // off the list.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Reads the stored download records for the filter, has OkDownload.restore turn them into
     * tasks, then resets every selection and redraws. A type not among the three constants keeps
     * the previous list.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        } else if (type == TYPE_FINISH) {
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        } else if (type == TYPE_ING) {
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        initMap();
        notifyDataSetChanged();
    }

    private void initMap() {
        mMap.clear();
        // Every listed task starts as COURSE_FREE.
        for (int i = 0; i < values.size(); i++) {
            String tag = values.get(i).progress.tag;
            mMap.put(tag, AppConstant.COURSE_FREE);
        }
    }

    /**
     * Flips one row. Example: with 2 tasks and 1 selected, selecting the other gives a count of 2,
     * equal to the task count, so isSelectedAll turns true; deselecting either one lowers the
     * count to 1 and clears the flag.
     */
    public void updateToSelect(int position) {
        String tag = values.get(position).progress.tag;
        if (mMap.get(tag) != null && mMap.get(tag).equals(AppConstant.COURSE_FREE)) {
            //不选 ——> 改为选
            mSelectedNum++;
            mMap.put(tag, AppConstant.COURSE_SELECTED);
            if (mSelectedNum == values.size()) {
                isSelectedAll = true;
            }
        } else if (mMap.get(tag) != null && mMap.get(tag).equals(AppConstant.COURSE_SELECTED)) {
            //选 ——> 改为 不选
            mMap.put(tag, AppConstant.COURSE_FREE);
            mSelectedNum--;
            isSelectedAll = false;
        }
        notifyItemChanged(position);

    }

    /**
     * Selecting all marks every task COURSE_SELECTED with a count equal to the task count;
     * deselecting marks all COURSE_FREE with a count of 0. Either way the whole list is redrawn.
     */
    public void selectOrMoveAll(boolean select) {
        if (select) {
            for (int i = 0; i < values.size(); i++) {
                String tag = values.get(i).progress.tag;
                if (mMap.get(tag).equals(AppConstant.COURSE_FREE)) {
                    mMap.put(tag, AppConstant.COURSE_SELECTED);
                }
            }
            mSelectedNum = values.size();
            isSelectedAll = true;
        } else {
            for (int i = 0; i < mMap.size(); i++) {
                String tag = values.get(i).progress.tag;
                if (mMap.get(tag).equals(AppConstant.COURSE_SELECTED)) {
                    mMap.put(tag, AppConstant.COURSE_FREE);
                }
            }
            mSelectedNum = 0;
            isSelectedAll = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中的课程
     */
    public void delete() {
        // Goes from the last index down; remove(true) is called on each selected task.
        for (int i = values.size() - 1; i >= 0; i--) {
            String tag = values.get(i).progress.tag;
            if (AppConstant.COURSE_SELECTED == mMap.get(tag)) {
                values.get(i).remove(true);
            }
        }
        // Reloads with TYPE_ING whatever filter was in use, which also rebuilds the map; the
        // counters are then reset to match the empty selection.
        updateData(TYPE_ING);
        mSelectedNum = 0;
        isSelectedAll = false;

    }

    public HashMap<String, Integer> getMap() {
        return mMap;
    }

    public void setmMap(HashMap<String, Integer> mMap) {
        this.mMap = mMap;
    }

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * This adapter redraws as soon as the editing mode changes.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    public int getmSelectedNum() {
        return mSelectedNum;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectClickListener(SelectClickListener mSelectClickListener) {
        this.mSelectClickListener = mSelectClickListener;
    }

    public interface SelectClickListener {
        /**
         * Receives the row view and its current position when the row's selection area is tapped.
         */
        void onItemClickSelectRl(View itemView, int pos);
    }

    public void setContentClickListener(ContentClickListener mContentClickListener) {
        this.mContentClickListener = mContentClickListener;
    }

    public interface ContentClickListener {
        /**
         * Callback type for taps on a row's content area, registered through
         * setContentClickListener.
         */
        void onItemClickContentRl(View itemView, int pos);
    }
}
