/*
 * Maps rows of the COUNTRY table to Country objects for greenDAO, read-only through the
 * QuizDataDao base. Each Property ordinal is the column's position after the cursor offset, which
 * readEntity relies on.
 */
package com.valvotec.georo.models;

import android.database.Cursor;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table COUNTRY.
 */
public class CountryDao extends QuizDataDao<Country> {

    public static final String TABLENAME = "COUNTRY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Capital = new Property(2, String.class, "capital", false, "CAPITAL");
        /**
         * Holds the _id of the row's Continent; it is described here, but Country does not keep
         * it.
         */
        public final static Property ContinentId = new Property(3, long.class, "continentId", false, "CONTINENT_ID");
    }

    public CountryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Country readEntity(Cursor cursor, int offset) {
        // Reads _id, NAME and CAPITAL at offset, offset + 1 and offset + 2; a NULL _id gives a
        // null id through readKey.
        return new Country(readKey(cursor, offset), cursor.getString(offset + 1),
                cursor.getString(offset + 2));
    }

    @Override
    protected Long getKey(Country entity) {
        return entity.getId();
    }
}
