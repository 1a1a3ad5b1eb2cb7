/*
 * Maps DownloadColumn objects to rows of the DOWNLOAD_COLUMN SQLite table and back. Properties
 * lists the four columns with their positions, createTable and dropTable manage the schema,
 * bindValues copies entity fields into an insert or update statement, and readEntity rebuilds an
 * entity from a cursor row. The positions must agree everywhere: ordinal n in Properties is column
 * n in CREATE TABLE, statement slot n+1 in bindValues, and cursor column offset+n in readEntity.
 */
package com.zenvalio.lexiangwuxian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvalio.lexiangwuxian.bean.db.DownloadColumn;

/**
 * DAO for table "DOWNLOAD_COLUMN".
 */
public class DownloadColumnDao extends AbstractDao<DownloadColumn, Long> {

    public static final String TABLENAME = "DOWNLOAD_COLUMN";

    /**
     * Properties of entity DownloadColumn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, the Java type, the entity field name, whether it
         * is the primary key, and the SQL column name. The key column is "_id" while the entity
         * field is "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ColumnId = new Property(1, String.class, "columnId", false, "COLUMN_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property FromImg = new Property(3, String.class, "fromImg", false, "FROM_IMG");
    }


    public DownloadColumnDao(DaoConfig config) {
        super(config);
    }

    public DownloadColumnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because COLUMN_ID is UNIQUE, inserting a second row with an existing non-null columnId
        // fails with a constraint error. SQLite still allows several rows whose COLUMN_ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_COLUMN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLUMN_ID\" TEXT UNIQUE," + // 1: columnId
                "\"TITLE\" TEXT," + // 2: title
                "\"FROM_IMG\" TEXT );"); // 3: fromImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_COLUMN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadColumn entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // null field, which is skipped below, would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The slot is the ordinal plus one, for example title at ordinal 2 goes to slot 3. A
            // null id stays unbound, so AUTOINCREMENT assigns a new key on insert.
            stmt.bindLong(1, id);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(2, columnId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String fromImg = entity.getFromImg();
        if (fromImg != null) {
            stmt.bindString(4, fromImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadColumn entity) {
        // Same mapping for a raw Android statement; the two overloads must stay identical or the
        // two code paths would write different rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(2, columnId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String fromImg = entity.getFromImg();
        if (fromImg != null) {
            stmt.bindString(4, fromImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, for example offset 4
        // puts id at column 4 and title at column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadColumn readEntity(Cursor cursor, int offset) {
        // The arguments are passed in ordinal order, so they must match the order of
        // DownloadColumn's constructor parameters.
        DownloadColumn entity = new DownloadColumn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // columnId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // fromImg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadColumn entity, int offset) {
        // Overwrites the fields of an existing object in place instead of allocating a new one; a
        // NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColumnId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownloadColumn entity, long rowId) {
        // Stores the row id SQLite assigned back on the entity, so later updates, deletes and the
        // identity cache can find it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadColumn entity) {
        // Unlike hasKey, this accepts a null entity and returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadColumn entity) {
        // Returns false for an entity that has not been inserted yet; throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write existing rows of this table.
        return true;
    }

}
