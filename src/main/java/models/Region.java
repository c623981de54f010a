/*
 * Contract for a map region, giving its name, capital, an image id and two lists of city names.
 */
package models;

import java.util.ArrayList;

public interface Region {
	public int getImage();

	public String getCapital();

	public ArrayList<String> getTwoCities();

	public ArrayList<String> getOtherCities();

	public String getName();
}
