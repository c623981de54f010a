package com.valvotec.georo.models;

/**
 * A country and its capital; its continent is the CONTINENT_ID column.
 */
public class Country {

    private Long id;
    private String name;
    private String capital;

    public Country(Long id, String name, String capital) {
        this.id = id;
        this.name = name;
        this.capital = capital;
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
