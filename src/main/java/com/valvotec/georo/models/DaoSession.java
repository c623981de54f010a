/*
 * Builds one greenDAO data-access object per entity type over a single SQLite database and hands
 * them out through getters. The constructor takes each DAO's config from the caller's map, gives
 * it an identity scope (the cache of loaded entities) of the requested type, and builds the DAO
 * against it and this session. It then registers each DAO by entity class with the base session.
 * clear empties all five identity scopes.
 */
package com.valvotec.georo.models;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig locationInImageDaoConfig;
    private final DaoConfig continentDaoConfig;
    private final DaoConfig countyDaoConfig;
    private final DaoConfig formationDaoConfig;
    private final DaoConfig countryDaoConfig;

    private final LocationInImageDao locationInImageDao;
    private final ContinentDao continentDao;
    private final CountyDao countyDao;
    private final FormationDao formationDao;
    private final CountryDao countryDao;

    /**
     * daoConfigMap needs an entry for every DAO class; a missing one makes get return null and the
     * clone call throw a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The scope is set up on a clone, so initIdentityScope acts on this session's config
        // rather than the entry in the map.
        locationInImageDaoConfig = daoConfigMap.get(LocationInImageDao.class).clone();
        locationInImageDaoConfig.initIdentityScope(type);

        continentDaoConfig = daoConfigMap.get(ContinentDao.class).clone();
        continentDaoConfig.initIdentityScope(type);

        countyDaoConfig = daoConfigMap.get(CountyDao.class).clone();
        countyDaoConfig.initIdentityScope(type);

        formationDaoConfig = daoConfigMap.get(FormationDao.class).clone();
        formationDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        locationInImageDao = new LocationInImageDao(locationInImageDaoConfig, this);
        continentDao = new ContinentDao(continentDaoConfig, this);
        countyDao = new CountyDao(countyDaoConfig, this);
        formationDao = new FormationDao(formationDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);

        // Registering by entity class lets the base session's generic operations find the matching
        // DAO.
        registerDao(LocationInImage.class, locationInImageDao);
        registerDao(Continent.class, continentDao);
        registerDao(County.class, countyDao);
        registerDao(Formation.class, formationDao);
        registerDao(Country.class, countryDao);
    }
    
    /**
     * Empties only the cached entities, leaving the database rows untouched.
     */
    public void clear() {
        locationInImageDaoConfig.getIdentityScope().clear();
        continentDaoConfig.getIdentityScope().clear();
        countyDaoConfig.getIdentityScope().clear();
        formationDaoConfig.getIdentityScope().clear();
        countryDaoConfig.getIdentityScope().clear();
    }

    public LocationInImageDao getLocationInImageDao() {
        return locationInImageDao;
    }

    public ContinentDao getContinentDao() {
        return continentDao;
    }

    public CountyDao getCountyDao() {
        return countyDao;
    }

    public FormationDao getFormationDao() {
        return formationDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

}
