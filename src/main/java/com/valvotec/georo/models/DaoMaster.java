package com.valvotec.georo.models;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the greenDAO schema over the quiz database: registers the five DAOs and opens
 * sessions on them. The tables themselves come from the db.sql asset (misc.CSVDatabaseHelper).
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LocationInImageDao.class);
        registerDaoClass(ContinentDao.class);
        registerDaoClass(CountyDao.class);
        registerDaoClass(FormationDao.class);
        registerDaoClass(CountryDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
