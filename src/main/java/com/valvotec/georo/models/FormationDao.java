/*
 * Maps rows of the FORMATION table to Formation objects for greenDAO, read-only through the
 * QuizDataDao base.
 */
package com.valvotec.georo.models;

import android.database.Cursor;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FORMATION.
 */
public class FormationDao extends QuizDataDao<Formation> {

    public static final String TABLENAME = "FORMATION";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The _id of a LOCATION_IN_IMAGE row, which Formation.getLocation loads on demand.
         */
        public final static Property LocationId = new Property(2, long.class, "locationId", false, "LOCATION_ID");
    }

    public FormationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Formation readEntity(Cursor cursor, int offset) {
        // Reads _id, NAME and LOCATION_ID at offset, offset + 1 and offset + 2, matching the
        // Property ordinals.
        return new Formation(readKey(cursor, offset), cursor.getString(offset + 1),
                cursor.getLong(offset + 2));
    }

    @Override
    protected Long getKey(Formation entity) {
        return entity.getId();
    }
}
