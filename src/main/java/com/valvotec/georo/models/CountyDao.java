/*
 * Maps rows of the COUNTY table to County objects for greenDAO, read-only through the QuizDataDao
 * base. It copies all five columns, so a county carries its two location ids and County loads the
 * LocationInImage rows only when asked.
 */
package com.valvotec.georo.models;

import android.database.Cursor;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table COUNTY.
 */
public class CountyDao extends QuizDataDao<County> {

    public static final String TABLENAME = "COUNTY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Capital = new Property(2, String.class, "capital", false, "CAPITAL");
        /**
         * This column and CAPITAL_LOCATION_ID hold _id values of LOCATION_IN_IMAGE rows.
         */
        public final static Property CountyLocationId = new Property(3, long.class, "countyLocationId", false, "COUNTY_LOCATION_ID");
        public final static Property CapitalLocationId = new Property(4, long.class, "capitalLocationId", false, "CAPITAL_LOCATION_ID");
    }

    public CountyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected County readEntity(Cursor cursor, int offset) {
        // Column order follows the Property ordinals: _id, NAME, CAPITAL, then the two location
        // ids at offset + 3 and offset + 4.
        return new County(readKey(cursor, offset), cursor.getString(offset + 1),
                cursor.getString(offset + 2), cursor.getLong(offset + 3), cursor.getLong(offset + 4));
    }

    @Override
    protected Long getKey(County entity) {
        return entity.getId();
    }
}
