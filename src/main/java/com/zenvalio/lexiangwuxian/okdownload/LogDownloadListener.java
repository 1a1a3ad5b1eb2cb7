/*
 * Logs each stage of an OkServer download task at debug level under one TAG, naming the task by
 * its progress tag. It only writes log lines and changes no task state.
 */
package com.zenvalio.lexiangwuxian.okdownload;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 下载日志监听：把下载任务的每一步写到日志里
 */
public class LogDownloadListener extends DownloadListener {
    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        // The same TAG is passed to the base class as this listener's tag, so every instance
        // carries an identical tag.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: " + progress.tag + " " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onError(Progress progress) {
        Log.d(TAG, "onError: " + progress.tag + " " + progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // file may be null here; the check logs "null" instead of throwing.
        Log.d(TAG, "onFinish: " + progress.tag + " " + (file == null ? null : file.getAbsolutePath()));
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress.tag);
    }
}
