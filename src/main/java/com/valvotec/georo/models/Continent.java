package com.valvotec.georo.models;

/**
 * A continent; its id is the CONTINENT_ID of its countries.
 */
public class Continent {

    private Long id;

    public Continent(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
