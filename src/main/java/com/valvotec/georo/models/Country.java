package com.valvotec.georo.models;

/**
 * A country, its capital and the id of its continent.
 */
public class Country {

    private Long id;
    private String name;
    private String capital;
    private long continentId;

    public Country(Long id, String name, String capital, long continentId) {
        this.id = id;
        this.name = name;
        this.capital = capital;
        this.continentId = continentId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCapital() {
        return capital;
    }
}
