package com.valvotec.georo.models;

/**
 * A continent; its id is the CONTINENT_ID of its countries.
 */
public class Continent {

    private Long id;
    private String name;

    public Continent(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
