package com.valvotec.georo.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import models.Region;

import service.Service;

/**
 * A county of Romania, its seat and where both lie on the map. It travels to the map question
 * inside an Intent, so it is Parcelable; its locations are loaded when asked for.
 */
public class County implements Region, Parcelable {

    private Long id;
    private String name;
    private String capital;
    private long countyLocationId;
    private long capitalLocationId;

    public County(Long id, String name, String capital, long countyLocationId,
            long capitalLocationId) {
        this.id = id;
        this.name = name;
        this.capital = capital;
        this.countyLocationId = countyLocationId;
        this.capitalLocationId = capitalLocationId;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCapital() {
        return capital;
    }

    public long getCapitalLocationId() {
        return capitalLocationId;
    }

    public LocationInImage getCountyLocation() {
        return Service.getInstance().getLocationInImageDao().load(countyLocationId);
    }

    public LocationInImage getCapitalLocation() {
        return Service.getInstance().getLocationInImageDao().load(capitalLocationId);
    }

    /**
     * The data holds no image of its own for a county: there is none.
     */
    @Override
    public int getImage() {
        return 0;
    }

    /**
     * The data holds no other cities of a county: the list is empty.
     */
    @Override
    public ArrayList<String> getTwoCities() {
        return new ArrayList<String>();
    }

    /**
     * The data holds no other cities of a county: the list is empty.
     */
    @Override
    public ArrayList<String> getOtherCities() {
        return new ArrayList<String>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(capital);
        dest.writeLong(countyLocationId);
        dest.writeLong(capitalLocationId);
    }

    public static final Parcelable.Creator<County> CREATOR = new Parcelable.Creator<County>() {
        @Override
        public County createFromParcel(Parcel source) {
            return new County(source.readLong(), source.readString(), source.readString(),
                    source.readLong(), source.readLong());
        }

        @Override
        public County[] newArray(int size) {
            return new County[size];
        }
    };
}
