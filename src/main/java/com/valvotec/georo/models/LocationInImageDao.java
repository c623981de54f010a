/*
 * Maps rows of the LOCATION_IN_IMAGE table to LocationInImage points for greenDAO, read-only
 * through the QuizDataDao base; County and Formation reach it through Service to load their map
 * positions by id.
 */
package com.valvotec.georo.models;

import android.database.Cursor;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table LOCATION_IN_IMAGE.
 */
public class LocationInImageDao extends QuizDataDao<LocationInImage> {

    public static final String TABLENAME = "LOCATION_IN_IMAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageName = new Property(1, String.class, "imageName", false, "IMAGE_NAME");
        /**
         * X and Y are int pixel coordinates in the image named by IMAGE_NAME.
         */
        public final static Property X = new Property(2, int.class, "x", false, "X");
        public final static Property Y = new Property(3, int.class, "y", false, "Y");
    }

    public LocationInImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected LocationInImage readEntity(Cursor cursor, int offset) {
        // Columns are read in Property order, offset through offset + 3; a NULL _id becomes a null
        // id.
        return new LocationInImage(readKey(cursor, offset), cursor.getString(offset + 1),
                cursor.getInt(offset + 2), cursor.getInt(offset + 3));
    }

    @Override
    protected Long getKey(LocationInImage entity) {
        return entity.getId();
    }
}
