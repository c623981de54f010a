package com.valvotec.georo.models;

import android.os.Parcel;
import android.os.Parcelable;

import service.Service;

/**
 * A relief formation of Romania and where it lies on the map. It travels to the map question
 * inside an Intent, so it is Parcelable; its location is loaded when asked for.
 */
public class Formation implements Parcelable {

    private Long id;
    private String name;
    private long locationId;

    public Formation(Long id, String name, long locationId) {
        this.id = id;
        this.name = name;
        this.locationId = locationId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LocationInImage getLocation() {
        return Service.getInstance().getLocationInImageDao().load(locationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(locationId);
    }

    public static final Parcelable.Creator<Formation> CREATOR = new Parcelable.Creator<Formation>() {
        @Override
        public Formation createFromParcel(Parcel source) {
            return new Formation(source.readLong(), source.readString(), source.readLong());
        }

        @Override
        public Formation[] newArray(int size) {
            return new Formation[size];
        }
    };
}
