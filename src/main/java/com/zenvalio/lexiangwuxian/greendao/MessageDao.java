/*
 * Maps Message objects to rows of the MESSAGE SQLite table and back. The primary key here is the
 * "ID" column behind the Long field id, while a separate text field named _id is stored in the
 * ordinary column "_ID". bindValues writes nullable fields only when set and always writes
 * insertTime and isRead, readEntity reverses that from a cursor row, and updateKeyAfterInsert
 * copies the new key back. Ordinals 0 to 7 must match across Properties, CREATE TABLE, bind slots
 * and cursor offsets.
 */
package com.zenvalio.lexiangwuxian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvalio.lexiangwuxian.bean.db.Message;

/**
 * DAO for table "MESSAGE".
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * In this table the key column is named "ID", not "_id", so code that assumes an "_id" key
         * column does not fit this table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Text property at ordinal 1; it is not the primary key, and since createTable gives "_ID"
         * no UNIQUE constraint, several rows may hold the same value.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Extras = new Property(5, String.class, "extras", false, "EXTRAS");
        /**
         * insertTime and isRead are primitives, mapped to NOT NULL INTEGER columns.
         */
        public final static Property InsertTime = new Property(6, long.class, "insertTime", false, "INSERT_TIME");
        public final static Property IsRead = new Property(7, int.class, "isRead", false, "IS_READ");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is constrained beyond NOT NULL, so inserting the same message content twice
        // creates two rows with different keys.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_ID\" TEXT," + // 1: _id
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"MESSAGE\" TEXT," + // 4: message
                "\"EXTRAS\" TEXT," + // 5: extras
                "\"INSERT_TIME\" INTEGER NOT NULL," + // 6: insertTime
                "\"IS_READ\" INTEGER NOT NULL );"); // 7: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clears the reused statement first, so each skipped null field is written as NULL rather
        // than the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so on insert SQLite assigns the next AUTOINCREMENT
            // value.
            stmt.bindLong(1, id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            // _id has ordinal 1, so it binds to slot 2.
            stmt.bindString(2, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String message = entity.getMessage();
        if (message != null) {
            // message has ordinal 4, so it binds to slot 5.
            stmt.bindString(5, message);
        }

        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(6, extras);
        }
        // The primitives are always bound, which satisfies the two NOT NULL columns; isRead is an
        // int widened to long.
        stmt.bindLong(7, entity.getInsertTime());
        stmt.bindLong(8, entity.getIsRead());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Same mapping for a raw Android statement; keep it identical to the other overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }

        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(6, extras);
        }
        stmt.bindLong(7, entity.getInsertTime());
        stmt.bindLong(8, entity.getIsRead());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first cursor column, offset+0, which need not be column
        // 0 of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinals 0 to 7 and must match the parameter order of Message's
        // constructor; insertTime and isRead skip isNull because their columns are NOT NULL.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extras
            cursor.getLong(offset + 6), // insertTime
            cursor.getInt(offset + 7) // isRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Refreshes an existing object in place; for example, with offset 0, the text _id is read
        // from column 1 and the key from column 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtras(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInsertTime(cursor.getLong(offset + 6));
        entity.setIsRead(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // Copies the new row id onto the entity, so hasKey becomes true and later updates target
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // Returns false for an entity that has not been inserted yet; throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() on this table.
        return true;
    }

}
