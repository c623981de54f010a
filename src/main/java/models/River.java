/*
 * Holds a river's name, its ending and the countries it flows through, given either as one country
 * or as a whole list.
 */
package models;

import java.util.ArrayList;

public class River {
	private ArrayList<String> countriesItPasses = new ArrayList<String>();
	private String name;
	private String ending;

	public River(String name, String ending, String countryItPasses) {
		this.name = name;
		this.ending = ending;
		countriesItPasses.add(countryItPasses);
	}

	public River(String name, String ending, ArrayList<String> countriesItPasses) {
		this.name = name;
		this.ending = ending;
		// The list is kept as passed, so later changes made by the caller show through here.
		this.countriesItPasses = countriesItPasses;
	}

	public String getName() {
		return name;
	}

	public String getEnding() {
		return ending;
	}

	public ArrayList<String> getCountriesItPasses() {
		return countriesItPasses;
	}

	public String getCountryItPasses() {
		// Returns the country when the list holds exactly one, and null when it is empty or holds
		// several.
		return countriesItPasses.size() == 1 ? countriesItPasses.get(0) : null;
	}

	public int getNumberOfCountriesItPasses() {
		return countriesItPasses.size();
	}
}
