package questions;

import android.content.Intent;

import com.valvotec.georo.R;

import java.util.Random;

import models.Question;
import models.QuestionTypes;
import models.Region;

import service.Service;

/**
 * Question related to the a certain main city needing to get the county/country contained by reference to the given city.
 * Actual Questions: What county contains the city of X? | Which country has Bucharest as its capital 
 * 
 * @param isCountry checks whether the question is about a country instead of a county
 */
public class MainCityRegionQuestion extends Question {

	private Region region;
	private boolean isCountry;

	public MainCityRegionQuestion(Region region, boolean isCountry) {
		this.region = region;
		this.isCountry = isCountry;
	}

	@Override
	public String getAnswer() {
		return region.getName();
	}

	@Override
	public String getQuestion() {
		
		String initialQuestionText;
		
		if(isCountry)
			initialQuestionText = context.getResources().getString(R.string.mainCity_country_question_text);
		else
		    initialQuestionText = context.getResources().getString(R.string.mainCity_county_question_text);
		
		String questionText = String.format(initialQuestionText, region.getCapital());
		return questionText;
	}

	@Override
	public QuestionTypes getQuestionType() {

		// A draw of 1 from 0..1 gives an even split between the choice and the written form, and
		// repeated calls may disagree.
		if (new Random().nextInt(2) == 1) {
			return QuestionTypes.MULTIPLE_CHOICE_MANY_OPTIONS;
		} else {
			return QuestionTypes.MULTIPLE_WRITE;
		}
	}

	@Override
	public void transmitOptions(Intent intent) {
		
		if(isCountry){ // countries of Europe
			intent.putExtra("com.example.georo.optionsArray", Service.getInstance().getCountriesOfEuropeAsStringArray());
		} else { // counties of Romania, as the county question offers them
			Question countyQuestion = new MainCityCountyQuestion(region, false);
			countyQuestion.setContext(getContext());
			countyQuestion.transmitOptions(intent);
		}
	}
	
}
