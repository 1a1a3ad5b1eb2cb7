/*
 * Maps MessageInfo objects to rows of the MESSAGE_INFO SQLite table and back. Besides the
 * AUTOINCREMENT key, createTable adds a unique index on the pair (MY_ACCOUNT, FP_ACCOUNT), so the
 * table holds at most one row for each pair of those values. The boolean haveRead is stored as the
 * integer 1 or 0 and turned back into a boolean on read. bindValues, readEntity and
 * updateKeyAfterInsert follow the same column ordinals 0 to 7 as Properties and the CREATE TABLE
 * statement.
 */
package com.zenvalio.lexiangwuxian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;

/**
 * DAO for table "MESSAGE_INFO".
 */
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The field id maps to the "_id" column, which is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MyAccount = new Property(1, String.class, "myAccount", false, "MY_ACCOUNT");
        public final static Property FpAccount = new Property(2, String.class, "fpAccount", false, "FP_ACCOUNT");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property UserAvatar = new Property(4, String.class, "userAvatar", false, "USER_AVATAR");
        public final static Property NewestContent = new Property(5, String.class, "newestContent", false, "NEWEST_CONTENT");
        public final static Property InsertTime = new Property(6, long.class, "insertTime", false, "INSERT_TIME");
        /**
         * The boolean property is stored in an INTEGER column, because SQLite has no separate
         * boolean storage class.
         */
        public final static Property HaveRead = new Property(7, boolean.class, "haveRead", false, "HAVE_READ");
    }


    public MessageInfoDao(DaoConfig config) {
        super(config);
    }

    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only INSERT_TIME and HAVE_READ are NOT NULL, matching the two primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MY_ACCOUNT\" TEXT," + // 1: myAccount
                "\"FP_ACCOUNT\" TEXT," + // 2: fpAccount
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"USER_AVATAR\" TEXT," + // 4: userAvatar
                "\"NEWEST_CONTENT\" TEXT," + // 5: newestContent
                "\"INSERT_TIME\" INTEGER NOT NULL," + // 6: insertTime
                "\"HAVE_READ\" INTEGER NOT NULL );"); // 7: haveRead
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_INFO_MY_ACCOUNT_FP_ACCOUNT ON \"MESSAGE_INFO\"" +
                " (\"MY_ACCOUNT\" ASC,\"FP_ACCOUNT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so this one statement also removes the
        // unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // Clears the reused statement first, so each null field skipped below is written as NULL,
        // not the prior row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so on insert SQLite assigns a new AUTOINCREMENT
            // key.
            stmt.bindLong(1, id);
        }

        String myAccount = entity.getMyAccount();
        if (myAccount != null) {
            stmt.bindString(2, myAccount);
        }

        String fpAccount = entity.getFpAccount();
        if (fpAccount != null) {
            // fpAccount has ordinal 2, so it binds to slot 3; together with slot 2 it forms the
            // uniquely indexed pair.
            stmt.bindString(3, fpAccount);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(5, userAvatar);
        }

        String newestContent = entity.getNewestContent();
        if (newestContent != null) {
            stmt.bindString(6, newestContent);
        }
        // insertTime is always bound, which satisfies its NOT NULL column.
        stmt.bindLong(7, entity.getInsertTime());
        // true becomes 1 and false becomes 0 in slot 8.
        stmt.bindLong(8, entity.getHaveRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        // Same mapping for a raw Android statement; keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String myAccount = entity.getMyAccount();
        if (myAccount != null) {
            stmt.bindString(2, myAccount);
        }

        String fpAccount = entity.getFpAccount();
        if (fpAccount != null) {
            stmt.bindString(3, fpAccount);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(5, userAvatar);
        }

        String newestContent = entity.getNewestContent();
        if (newestContent != null) {
            stmt.bindString(6, newestContent);
        }
        stmt.bindLong(7, entity.getInsertTime());
        stmt.bindLong(8, entity.getHaveRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first cursor column at offset, not necessarily column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinals 0 to 7 and must match MessageInfo's constructor order.
        // HAVE_READ is read through getShort, and any non-zero value counts as true, for example 1
        // gives true and 0 gives false.
        MessageInfo entity = new MessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fpAccount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userAvatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // newestContent
            cursor.getLong(offset + 6), // insertTime
            cursor.getShort(offset + 7) != 0 // haveRead
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        // Refreshes an existing object in place; NULL text columns set their fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFpAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewestContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInsertTime(cursor.getLong(offset + 6));
        // Same decoding as the constructor path: a stored 0 means false, anything else means true.
        entity.setHaveRead(cursor.getShort(offset + 7) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        // Copies the assigned row id back, so the entity can be updated or deleted by key later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageInfo entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageInfo entity) {
        // Returns false for an entity not yet inserted; throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update(), which still has to respect the unique (MY_ACCOUNT, FP_ACCOUNT)
        // index.
        return true;
    }

}
