package questions;

import android.content.Intent;

import com.valvotec.georo.R;
import com.valvotec.georo.models.Country;

import java.util.ArrayList;
import java.util.Random;

import models.Question;
import models.QuestionTypes;

import service.Service;

/**
 * Question related to the capital city of a certain country from the Earth
 * continents. This way the user practices the main cities and the geography of
 * the Earth. Actual question: What is the capital of Romania ?
 * 
 */
public class RegionMainCityQuestionContinents extends Question {

	private Country country;

	public RegionMainCityQuestionContinents(Country country) {
		this.country = country;

	}

	@Override
	public String getAnswer() {
		return country.getCapital();
	}

	@Override
	public String getQuestion() {
		String initialQuestionText;

		initialQuestionText = context.getResources().getString(
				R.string.country_get_capital_question_text);

		String questionText = String
				.format(initialQuestionText, country.getName());
		return questionText;
	}

	@Override
	public QuestionTypes getQuestionType() {
		return QuestionTypes.MULTIPLE_CHOICE;
	}

	@Override
	public void transmitOptions(Intent intent) {

		// wrong options are picked from the capitals of all countries
		ArrayList<Country> countriesObj = (ArrayList<Country>) Service
				.getInstance().getCountryDao().loadAll();

		ArrayList<String> cities = new ArrayList<String>();
		Random ran = new Random();
		int added = 0;
		// Loops until two capitals differ from the answer and from each other; it never ends
		// if fewer than two other capitals exist.
		while (added < 2) { // add two cities
			int indexCity = ran.nextInt(countriesObj.size());
			String capital = countriesObj.get(indexCity).getCapital();
			if (!capital.equals(getAnswer()) && !cities.contains(capital)) {
				cities.add(capital);
				added++;
			}
		}

		// Position 0, 1 or 2 for the answer among the three final options.
		int indexForAnswer = ran.nextInt(3);
		cities.add(indexForAnswer, getAnswer());

		// Always exactly three entries: two wrong capitals and the answer.
		String[] citiesToAdd = { cities.get(0),
				cities.get(1), cities.get(2) };
		intent.putExtra("com.example.georo.optionsArray",
				citiesToAdd);
	}
}
