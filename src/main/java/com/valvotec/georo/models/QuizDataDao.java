package com.valvotec.georo.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

/**
 * Base of the DAOs over the quiz tables. The rows come from the db.sql asset and the app only
 * reads them, so entities are neither written nor refreshed. Keys are the _id column.
 */
public abstract class QuizDataDao<T> extends AbstractDao<T, Long> {

    public QuizDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Rows of this table matching an SQL selection, as SQLiteDatabase.query takes it.
     */
    public List<T> query(String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy) {
        return loadAllAndCloseCursor(db.query(getTablename(), getAllColumns(), selection,
                selectionArgs, groupBy, having, orderBy));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException("the quiz data is read only");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        throw new UnsupportedOperationException("the quiz data is read only");
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        throw new UnsupportedOperationException("the quiz data is read only");
    }

    @Override
    protected boolean isEntityUpdateable() {
        return false;
    }
}
