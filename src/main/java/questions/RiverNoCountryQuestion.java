package questions;

import android.content.Intent;

import com.valvotec.georo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import models.Question;
import models.QuestionTypes;
import models.River;

import service.Service;

/**
 * Question about a country of Europe that a certain river does not pass
 * through. The countries the river passes through and the answer are showed as
 * options.
 */
public class RiverNoCountryQuestion extends Question {

	private River river;
	/**
	 * An empty string means "not yet generated"; answer and options are built lazily together.
	 */
	private String answer = "";
	private String[] options;

	public RiverNoCountryQuestion(River river) {
		this.river = river;
	}

	@Override
	public String getAnswer() {
		// Generated once, so getAnswer and transmitOptions see the same random answer.
		if (answer.length() == 0) {
			createAnswer();
		}
		return answer;
	}

	@Override
	public String getQuestion() {

		String initialQuestionText = context.getResources().getString(
				R.string.river_doesnt_pass);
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

		if (answer.length() == 0) {
			createAnswer(); // the options are created together with the answer
		}

		intent.putExtra("com.example.georo.optionsArray", options);
	}

	private void createAnswer() {

		String[] arrayCountries = Service.getInstance()
				.getCountriesOfEuropeAsStringArray();
		ArrayList<String> countriesInEurope = new ArrayList<String>(
				Arrays.asList(arrayCountries));

		// The answer is added into this list, so if the getter returns the river's own list the
		// river model is changed too.
		ArrayList<String> optionsList = river.getCountriesItPasses();

		int randomIndex;
		Random ran = new Random();
		// Retries until a country the river does not cross is found; loops forever if it crosses
		// every listed country.
		do {
			randomIndex = ran.nextInt(countriesInEurope.size());
		} while (river.getCountriesItPasses().contains(
				countriesInEurope.get(randomIndex)));
		// get a random answer not crossed by the river

		this.answer = countriesInEurope.get(randomIndex);

		// Any slot from first to after the last country, so the answer may also come last.
		int indexInsideOptions = ran.nextInt(optionsList.size() + 1);
		// generate the index for the correct answer to be inserted inside the
		// options

		optionsList.add(indexInsideOptions, answer);

		// create list of options for printing
		options = new String[optionsList.size() + 1]; // +1 for the "No answer"
		options[0] = Service.getInstance().getContext()
				.getString(R.string.no_answer);

		// Copies shifted by one so index 0 stays the "no answer" entry.
		for (int i = 0; i < optionsList.size(); i++) {
			options[i + 1] = optionsList.get(i);
		}
	}

}
