/*
 * Persists SortBean objects in the SORT_BEAN table through greenDAO's AbstractDao, keyed by a
 * nullable Long in column ID. createTable and dropTable handle the schema. The two bindValues
 * methods write the twelve properties into statement slots 1 to 12, and the two readEntity forms
 * read them back from a cursor starting at an offset, one building a new object and one filling an
 * existing one. updateKeyAfterInsert copies the assigned row id into the entity. Property indices,
 * bind slots (index plus one) and cursor offsets are all positional and must stay in the same
 * order.
 */
package com.zenvalio.lexiangwuxian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;

/**
 * DAO for table "SORT_BEAN".
 */
public class SortBeanDao extends AbstractDao<SortBean, Long> {

    public static final String TABLENAME = "SORT_BEAN";

    /**
     * Properties of entity SortBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property id maps to column ID, while the separate text property _id maps to
         * column _ID; the two hold different values and must not be swapped in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property _id = new Property(1, String.class, "_id", false, "_ID");
        public final static Property InsertTime = new Property(2, long.class, "insertTime", false, "INSERT_TIME");
        public final static Property IconId = new Property(3, String.class, "iconId", false, "ICON_ID");
        public final static Property Edit = new Property(4, boolean.class, "edit", false, "EDIT");
        public final static Property IconName = new Property(5, String.class, "iconName", false, "ICON_NAME");
        public final static Property InOrOut = new Property(6, String.class, "inOrOut", false, "IN_OR_OUT");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Alias = new Property(8, String.class, "alias", false, "ALIAS");
        public final static Property IconUrl = new Property(9, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Account = new Property(10, String.class, "account", false, "ACCOUNT");
        public final static Property IsSelect = new Property(11, int.class, "isSelect", false, "IS_SELECT");
    }


    public SortBeanDao(DaoConfig config) {
        super(config);
    }

    public SortBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only INSERT_TIME, EDIT and IS_SELECT are NOT NULL, matching the primitive fields that
        // bindValues always binds; every other column may stay NULL. _ID is UNIQUE, so inserting a
        // second row with the same non-null _id fails the constraint, while several NULLs are
        // allowed by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SORT_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_ID\" TEXT UNIQUE," + // 1: _id
                "\"INSERT_TIME\" INTEGER NOT NULL," + // 2: insertTime
                "\"ICON_ID\" TEXT," + // 3: iconId
                "\"EDIT\" INTEGER NOT NULL," + // 4: edit
                "\"ICON_NAME\" TEXT," + // 5: iconName
                "\"IN_OR_OUT\" TEXT," + // 6: inOrOut
                "\"NAME\" TEXT," + // 7: name
                "\"ALIAS\" TEXT," + // 8: alias
                "\"ICON_URL\" TEXT," + // 9: iconUrl
                "\"ACCOUNT\" TEXT," + // 10: account
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 11: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SortBean entity) {
        // Clearing is needed because the statement is reused: nullable fields are bound only when
        // non-null, and a skipped slot must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        // insertTime is a primitive long and is always bound, which satisfies the NOT NULL column.
        stmt.bindLong(3, entity.getInsertTime());

        String iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindString(4, iconId);
        }
        // SQLite has no boolean type, so edit is stored as 1 or 0; readEntity turns it back with
        // getShort(...) != 0, so true goes in as 1 and comes out as true.
        stmt.bindLong(5, entity.getEdit() ? 1L: 0L);

        String iconName = entity.getIconName();
        if (iconName != null) {
            stmt.bindString(6, iconName);
        }

        String inOrOut = entity.getInOrOut();
        if (inOrOut != null) {
            stmt.bindString(7, inOrOut);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(9, alias);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(10, iconUrl);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(11, account);
        }
        // isSelect is an int bound as a long into the last slot, 12, for column IS_SELECT.
        stmt.bindLong(12, entity.getIsSelect());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SortBean entity) {
        // Binds exactly the same slots as the DatabaseStatement overload above; the two must stay
        // identical, since either may write rows of this table.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
        stmt.bindLong(3, entity.getInsertTime());

        String iconId = entity.getIconId();
        if (iconId != null) {
            stmt.bindString(4, iconId);
        }
        stmt.bindLong(5, entity.getEdit() ? 1L: 0L);

        String iconName = entity.getIconName();
        if (iconName != null) {
            stmt.bindString(6, iconName);
        }

        String inOrOut = entity.getInOrOut();
        if (inOrOut != null) {
            stmt.bindString(7, inOrOut);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(9, alias);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(10, iconUrl);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(11, account);
        }
        stmt.bindLong(12, entity.getIsSelect());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0; a NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SortBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: nullable columns go through isNull so NULL becomes null,
        // while the three NOT NULL columns are read directly.
        SortBean entity = new SortBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // _id
            cursor.getLong(offset + 2), // insertTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconId
            cursor.getShort(offset + 4) != 0, // edit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iconName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // inOrOut
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alias
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iconUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // account
            cursor.getInt(offset + 11) // isSelect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SortBean entity, int offset) {
        // Overwrites every field of an existing object, including the id, so a reused entity takes
        // all values of the row at this offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInsertTime(cursor.getLong(offset + 2));
        entity.setIconId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEdit(cursor.getShort(offset + 4) != 0);
        entity.setIconName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInOrOut(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlias(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIconUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAccount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSelect(cursor.getInt(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(SortBean entity, long rowId) {
        // Example: an insert returning row id 7 sets the entity's id to 7, after which hasKey is
        // true and a save updates row 7 instead of inserting again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SortBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SortBean entity) {
        // entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
