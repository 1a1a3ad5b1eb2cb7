// Stand-in for OkGo's download table (com.lzy.okgo.db.DownloadManager): each task's Progress in SQLite under the app.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final String TABLE = "download";
    private static DownloadManager instance;
    private final Context context;
    private final SQLiteDatabase db;

    private DownloadManager(Context context) {
        this.context = context;
        // This stub keeps its own database file, with the whole Progress serialized into one blob
        // column, where the library stores each Progress field in its own column of its shared
        // database.
        db = new SQLiteOpenHelper(context, "okgo_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, status INTEGER, date INTEGER, data BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** Bound to the application OkGo was initialised with. */
    public static synchronized DownloadManager getInstance() {
        Context context = OkGo.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public synchronized void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("status", progress.status);
        values.put("date", progress.date);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(progress);
            out.close();
            values.put("data", bytes.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        db.replace(TABLE, null, values);
    }

    public Progress get(String tag) {
        List<Progress> list = query("tag = ?", tag);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized void delete(String tag) {
        db.delete(TABLE, "tag = ?", new String[]{tag});
    }

    public List<Progress> getAll() {
        return query(null);
    }

    public List<Progress> getFinished() {
        return query("status = ?", String.valueOf(Progress.FINISH));
    }

    public List<Progress> getDownloading() {
        return query("status <> ?", String.valueOf(Progress.FINISH));
    }

    private synchronized List<Progress> query(String where, String... args) {
        List<Progress> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE, new String[]{"data"}, where, where == null ? null : args, null, null, "date ASC");
        try {
            while (cursor.moveToNext()) {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)));
                list.add((Progress) in.readObject());
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
