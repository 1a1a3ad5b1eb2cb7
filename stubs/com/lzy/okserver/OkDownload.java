// Stand-in for OkServer's OkDownload (com.lzy.okserver.OkDownload): the download tasks of this run, by tag.
package com.lzy.okserver;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static OkDownload instance;
    private final Context context;
    private final XExecutor threadPool = new XExecutor();
    private final Map<String, DownloadTask> taskMap = Collections.synchronizedMap(new LinkedHashMap<String, DownloadTask>());
    private String folder;

    private OkDownload(Context context) {
        this.context = context;
        if (context != null && context.getExternalFilesDir(null) != null) {
            // This stub defaults to a download folder under the app's external files directory,
            // where OkDownload defaults to one at the root of external storage.
            folder = new File(context.getExternalFilesDir(null), "download").getPath();
        }
    }

    /** Bound to the application OkGo was initialised with. */
    public static synchronized OkDownload getInstance() {
        Context context = OkGo.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new OkDownload(context);
        }
        return instance;
    }

    /** The task kept under this tag, else one resumed from its stored Progress, else a new one. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        OkDownload okDownload = getInstance();
        synchronized (okDownload.taskMap) {
            DownloadTask task = okDownload.taskMap.get(tag);
            if (task == null) {
                Progress progress = DownloadManager.getInstance().get(tag);
                if (progress == null) {
                    progress = new Progress();
                    progress.tag = tag;
                    progress.url = request.getUrl();
                    progress.folder = okDownload.folder;
                    progress.date = System.currentTimeMillis();
                }
                task = new DownloadTask(progress, request);
                okDownload.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for stored Progress rows, reusing the ones already held. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        OkDownload okDownload = getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (okDownload.taskMap) {
            for (Progress progress : progressList) {
                DownloadTask task = okDownload.taskMap.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress, OkGo.<File>get(progress.url));
                    okDownload.taskMap.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public boolean hasTask(String tag) {
        return taskMap.containsKey(tag);
    }

    /** Stops the task and drops it with its stored Progress; the file stays. */
    public DownloadTask removeTask(String tag) {
        DownloadTask task = getTask(tag);
        if (task != null) {
            task.remove(false);
        }
        return task;
    }

    /** Called by a removed task. */
    public void forget(String tag) {
        taskMap.remove(tag);
    }

    public void startAll() {
        for (DownloadTask task : snapshot()) {
            if (task.progress.status != Progress.FINISH) {
                task.start();
            }
        }
    }

    public void pauseAll() {
        for (DownloadTask task : snapshot()) {
            task.pause();
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }


    private List<DownloadTask> snapshot() {
        synchronized (taskMap) {
            return new ArrayList<>(taskMap.values());
        }
    }
}
