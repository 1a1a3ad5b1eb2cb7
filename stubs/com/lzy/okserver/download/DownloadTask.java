// Stand-in for OkServer's DownloadTask (com.lzy.okserver.download.DownloadTask): one HTTP download into a file, resumable.
package com.lzy.okserver.download;

import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

public class DownloadTask {
    private static final long REFRESH_MS = 300;

    public Progress progress;
    private final GetRequest<File> request;
    /** Touched on the main thread only. */
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    /** Bumped by every start, pause and remove; a running job stops once it no longer matches. */
    private volatile int generation;
    private volatile boolean removed;
    private final Object runLock = new Object();

    public DownloadTask(Progress progress, GetRequest<File> request) {
        this.progress = progress;
        this.request = request;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    public DownloadTask extra2(Serializable extra) {
        progress.extra2 = extra;
        return this;
    }

    public DownloadTask save() {
        persist();
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        if (progress.status == Progress.FINISH) {
            File file = file();
            if (file.isFile() && file.length() == progress.currentSize) {
                post(EVENT_FINISH);
                return;
            }
            // A finished task whose file is gone or has another size is reset and downloaded again
            // here, where the library reports an error and leaves it to restart().
            reset();
        }
        final int job = ++generation;
        progress.status = Progress.WAITING;
        progress.exception = null;
        persist();
        post(EVENT_START);
        OkDownload.getInstance().getThreadPool().execute(new Job(job, progress.priority));
    }

    public synchronized void pause() {
        generation++;
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            persist();
            post(EVENT_PROGRESS);
        }
    }

    /** Starts over from the first byte. */
    public void restart() {
        pause();
        File file = file();
        if (file.isFile()) {
            file.delete();
        }
        reset();
        start();
    }

    public synchronized DownloadTask remove(boolean deleteFile) {
        generation++;
        removed = true;
        OkDownload.getInstance().forget(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile) {
            file().delete();
        }
        progress.status = Progress.NONE;
        progress.speed = 0;
        post(EVENT_REMOVE);
        return this;
    }

    private void reset() {
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.totalSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
    }

    private void persist() {
        if (!removed) {
            DownloadManager.getInstance().replace(progress);
        }
    }

    private File file() {
        if (progress.fileName == null) {
            // The name comes from the URL path alone in this stub; the library first looks for a
            // name in the response headers and only then falls back to the URL.
            String name = Uri.parse(progress.url).getLastPathSegment();
            progress.fileName = name == null || name.isEmpty() ? "download_" + progress.date : name;
        }
        if (progress.folder == null) {
            progress.folder = OkDownload.getInstance().getFolder();
        }
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getPath();
        return file;
    }

    private void download(int job) {
        synchronized (runLock) {
            synchronized (this) {
                if (job != generation) {
                    return;
                }
                progress.status = Progress.LOADING;
            }
            Response response = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                File file = file();
                file.getParentFile().mkdirs();
                long have = file.isFile() ? file.length() : 0;
                okhttp3.Request raw = request.toOkRequest();
                if (have > 0) {
                    raw = raw.newBuilder().header("Range", "bytes=" + have + "-").build();
                }
                response = OkGo.getInstance().getOkHttpClient().newCall(raw).execute();
                if (job != generation) {
                    return;
                }
                if (response.code() == 416 && have > 0 && have == progress.totalSize) {
                    synchronized (this) {
                        finish(file);
                    }
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + progress.url);
                }
                if (response.code() != 206) {
                    have = 0;
                }
                long length = response.body().contentLength();
                progress.currentSize = have;
                progress.totalSize = length < 0 ? 0 : have + length;
                post(EVENT_PROGRESS);
                in = response.body().byteStream();
                out = new FileOutputStream(file, have > 0);
                byte[] buffer = new byte[8192];
                long tick = System.currentTimeMillis();
                long tickSize = have;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (job != generation) {
                        persist();
                        return;
                    }
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) {
                        progress.fraction = (float) progress.currentSize / progress.totalSize;
                    }
                    long now = System.currentTimeMillis();
                    if (now - tick >= REFRESH_MS) {
                        progress.speed = (progress.currentSize - tickSize) * 1000 / (now - tick);
                        tick = now;
                        tickSize = progress.currentSize;
                        persist();
                        post(EVENT_PROGRESS);
                    }
                }
                out.close();
                out = null;
                synchronized (this) {
                    if (job == generation) {
                        finish(file);
                    }
                }
            } catch (Exception e) {
                synchronized (this) {
                    if (job == generation) {
                        progress.status = Progress.ERROR;
                        progress.speed = 0;
                        progress.exception = e;
                        persist();
                        post(EVENT_ERROR);
                    }
                }
            } finally {
                close(out);
                close(in);
                if (response != null) {
                    response.close();
                }
            }
        }
    }

    private void finish(File file) {
        progress.totalSize = file.length();
        progress.currentSize = file.length();
        progress.fraction = 1f;
        progress.speed = 0;
        progress.status = Progress.FINISH;
        persist();
        post(EVENT_PROGRESS);
        post(EVENT_FINISH);
    }

    private static void close(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static final int EVENT_START = 0;
    private static final int EVENT_PROGRESS = 1;
    private static final int EVENT_ERROR = 2;
    private static final int EVENT_FINISH = 3;
    private static final int EVENT_REMOVE = 4;

    /** Tells the listeners on the main thread. */
    private void post(final int event) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                    switch (event) {
                        case EVENT_START:
                            listener.onStart(progress);
                            break;
                        case EVENT_PROGRESS:
                            listener.onProgress(progress);
                            break;
                        case EVENT_ERROR:
                            listener.onError(progress);
                            break;
                        case EVENT_FINISH:
                            listener.onFinish(new File(progress.filePath), progress);
                            break;
                        default:
                            listener.onRemove(progress);
                            break;
                    }
                }
                if (event == EVENT_REMOVE) {
                    listeners.clear();
                }
            }
        });
    }

    private class Job implements Runnable, Comparable<Job> {
        private final int generation;
        private final int priority;

        Job(int generation, int priority) {
            this.generation = generation;
            this.priority = priority;
        }

        @Override
        public void run() {
            download(generation);
        }

        @Override
        public int compareTo(Job other) {
            return Integer.compare(other.priority, priority);
        }
    }
}
