/*
 * Fixed set of five continents as enum constants.
 */
package models;

public enum Continents {
	EUROPE, AMERICA, AFRICA, ASIA, AUSTRALIA
}
