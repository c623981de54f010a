package com.valvotec.georo.models;

/**
 * A point (in pixels) on one of the map images in the assets.
 */
public class LocationInImage {

    private Long id;
    private String imageName;
    private int x;
    private int y;

    public LocationInImage(Long id, String imageName, int x, int y) {
        this.id = id;
        this.imageName = imageName;
        this.x = x;
        this.y = y;
    }

    public Long getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
