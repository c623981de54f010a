/*
 * Asks which country a given river passes through by putting the river's name into a format
 * string. The European country names from Service are offered as a many-option choice, and the
 * expected answer is the one country the river reports.
 */
package questions;

import android.content.Intent;

import com.valvotec.georo.R;

import models.Question;
import models.QuestionTypes;
import models.River;

import service.Service;

/**
 * Question about the country a certain river passes through. The countries of
 * Europe are showed as options.
 */
public class RiverCountryQuestion extends Question {

	private River river;

	public RiverCountryQuestion(River river) {
		this.river = river;
	}

	@Override
	public String getAnswer() {
		return river.getCountryItPasses();
	}

	@Override
	public String getQuestion() {

		String initialQuestionText = context.getResources().getString(
				R.string.which_country_river);
		String questionText = String.format(initialQuestionText,
				river.getName());

		return questionText;
	}

	@Override
	public QuestionTypes getQuestionType() {
		return QuestionTypes.MULTIPLE_CHOICE_MANY_OPTIONS;
	}

	@Override
	public void transmitOptions(Intent intent) {

		// The array from Service is sent as it is, with no no-answer entry added here, unlike the
		// picture questions.
		intent.putExtra("com.example.georo.optionsArray", Service
				.getInstance().getCountriesOfEuropeAsStringArray());

	}

}
