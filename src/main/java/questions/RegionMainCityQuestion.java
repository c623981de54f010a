package questions;

import android.content.Intent;

import com.valvotec.georo.R;

import java.util.ArrayList;
import java.util.Random;

import models.Question;
import models.QuestionTypes;
import models.Region;

/**
 * Question related to the capital city of a certain region. This way the user
 * practices the main cities. Actual questions: Which is the capital of Vaslui ?
 * | Which is the capital of Romania ?
 * 
 * @param isCountry
 *            checks whether is of a question about a country or no
 */
public class RegionMainCityQuestion extends Question {

	private Region region;
	private boolean isCountry;

	public RegionMainCityQuestion(Region region, boolean isCountry) {
		this.region = region;
		this.isCountry = isCountry;
	}

	@Override
	public String getAnswer() {
		return region.getCapital();
	}

	@Override
	public String getQuestion() {
		String initialQuestionText;

		if (isCountry) {
			initialQuestionText = context.getResources().getString(
					R.string.country_get_capital_question_text);
		} else {
			initialQuestionText = context.getResources().getString(
					R.string.county_question_text);
		}

		String questionText = String
				.format(initialQuestionText, region.getName());
		return questionText;
	}

	@Override
	public QuestionTypes getQuestionType() {
		return QuestionTypes.MULTIPLE_CHOICE;
	}

	@Override
	public void transmitOptions(Intent intent) {

		Random ran = new Random();

		// The answer is inserted into this list, so it is expected to hold exactly two cities.
		ArrayList<String> cities = region.getTwoCities();

		// Random slot 0..2 places the answer uniformly among the three options.
		int indexForAnswer = ran.nextInt(3);
		cities.add(indexForAnswer, getAnswer());

		String[] citiesToAdd = { cities.get(0),
				cities.get(1), cities.get(2) };
		intent.putExtra("com.example.georo.optionsArray",
				citiesToAdd);
	}

}
