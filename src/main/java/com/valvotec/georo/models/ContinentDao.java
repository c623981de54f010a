/*
 * Maps rows of the CONTINENT table to Continent objects for greenDAO; the QuizDataDao base refuses
 * writes. Properties lists the columns in cursor order, and readEntity takes only the key.
 */
package com.valvotec.georo.models;

import android.database.Cursor;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CONTINENT.
 */
public class ContinentDao extends QuizDataDao<Continent> {

    public static final String TABLENAME = "CONTINENT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ContinentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Continent readEntity(Cursor cursor, int offset) {
        // The NAME column at offset + 1 is not read, since Continent holds its id alone.
        return new Continent(readKey(cursor, offset));
    }

    @Override
    protected Long getKey(Continent entity) {
        return entity.getId();
    }
}
