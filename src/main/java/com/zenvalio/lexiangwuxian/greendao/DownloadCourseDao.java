/*
 * Maps DownloadCourse objects to rows of the DOWNLOAD_COURSE SQLite table and back. Seven nullable
 * fields (the key and six strings) are written only when set, while totalSize and isDownload are
 * primitives that are always written and read without a null check, matching their NOT NULL
 * columns. bindValues fills statements for insert and update, readEntity builds or refreshes
 * objects from cursor rows, and updateKeyAfterInsert copies the new row id back. Column ordinals 0
 * to 8 must line up across Properties, CREATE TABLE, the one-based bind slots and the zero-based
 * cursor offsets.
 */
package com.zenvalio.lexiangwuxian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;

/**
 * DAO for table "DOWNLOAD_COURSE".
 */
public class DownloadCourseDao extends AbstractDao<DownloadCourse, Long> {

    public static final String TABLENAME = "DOWNLOAD_COURSE";

    /**
     * Properties of entity DownloadCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The entity field id maps to the SQL column "_id", which is the AUTOINCREMENT primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TAG is declared UNIQUE in createTable, so tag is the one column besides the key that can
         * tell rows apart.
         */
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property ColumnId = new Property(2, String.class, "columnId", false, "COLUMN_ID");
        public final static Property CourseId = new Property(3, String.class, "courseId", false, "COURSE_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property FrontImg = new Property(5, String.class, "frontImg", false, "FRONT_IMG");
        public final static Property FileName = new Property(6, String.class, "fileName", false, "FILE_NAME");
        /**
         * long.class and int.class mark these two as primitive fields, which is why their columns
         * are NOT NULL and their bind and read steps skip null checks.
         */
        public final static Property TotalSize = new Property(7, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property IsDownload = new Property(8, int.class, "isDownload", false, "IS_DOWNLOAD");
    }


    public DownloadCourseDao(DaoConfig config) {
        super(config);
    }

    public DownloadCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second insert with an existing non-null tag violates the UNIQUE constraint and fails.
        // COLUMN_ID and COURSE_ID carry no constraint, so many rows may share them.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_COURSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG\" TEXT UNIQUE," + // 1: tag
                "\"COLUMN_ID\" TEXT," + // 2: columnId
                "\"COURSE_ID\" TEXT," + // 3: courseId
                "\"TITLE\" TEXT," + // 4: title
                "\"FRONT_IMG\" TEXT," + // 5: frontImg
                "\"FILE_NAME\" TEXT," + // 6: fileName
                "\"TOTAL_SIZE\" INTEGER NOT NULL," + // 7: totalSize
                "\"IS_DOWNLOAD\" INTEGER NOT NULL );"); // 8: isDownload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadCourse entity) {
        // Clears the previous entity's values from the reused statement, so the null fields
        // skipped below end up NULL rather than stale.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so on insert SQLite assigns the next AUTOINCREMENT
            // value.
            stmt.bindLong(1, id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            // The slot is the ordinal plus one: columnId has ordinal 2 and goes to slot 3.
            stmt.bindString(3, columnId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String frontImg = entity.getFrontImg();
        if (frontImg != null) {
            stmt.bindString(6, frontImg);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            // fileName, ordinal 6, goes to slot 7; when it is null the column is left NULL.
            stmt.bindString(7, fileName);
        }
        // The primitives are bound unconditionally, which satisfies the NOT NULL columns in slots
        // 8 and 9.
        stmt.bindLong(8, entity.getTotalSize());
        // The int from getIsDownload is widened to long for bindLong, and is read back with
        // getInt.
        stmt.bindLong(9, entity.getIsDownload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadCourse entity) {
        // Same mapping for a raw Android statement; any change to one overload must be mirrored in
        // the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(3, columnId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String frontImg = entity.getFrontImg();
        if (frontImg != null) {
            stmt.bindString(6, frontImg);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
        stmt.bindLong(8, entity.getTotalSize());
        stmt.bindLong(9, entity.getIsDownload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first column in the cursor, which starts at offset rather
        // than at zero when a query returns other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadCourse readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinals 0 to 8 and must match the order of DownloadCourse's
        // constructor. The two primitive columns are read without isNull because NOT NULL
        // guarantees a value.
        DownloadCourse entity = new DownloadCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // columnId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // frontImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileName
            cursor.getLong(offset + 7), // totalSize
            cursor.getInt(offset + 8) // isDownload
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadCourse entity, int offset) {
        // Refreshes an existing object in place; each nullable column that is NULL sets its field
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColumnId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrontImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // totalSize at offset+7 and isDownload at offset+8 are read directly, like in the
        // constructor path.
        entity.setTotalSize(cursor.getLong(offset + 7));
        entity.setIsDownload(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownloadCourse entity, long rowId) {
        // Writes the assigned row id onto the entity, so it now counts as persisted for hasKey and
        // the identity cache.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadCourse entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadCourse entity) {
        // Returns false for an entity that has not been inserted yet; throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true enables update() for this table.
        return true;
    }

}
