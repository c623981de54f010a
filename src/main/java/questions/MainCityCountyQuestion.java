package questions;

import android.content.Intent;

import com.valvotec.georo.R;
import com.valvotec.georo.models.County;

import java.util.ArrayList;
import java.util.Random;

import models.Question;
import models.QuestionTypes;
import models.Region;

import service.Service;

/**
 * Question related to the county of a certain main city.
 * Actual Questions: What county contains the city of X? | Which country has Bucharest as its capital 
 * @param isCountry checks whether is of a question about a country or no
 */
public class MainCityCountyQuestion extends Question {

	private Region region;
	private boolean isCountry;

	public MainCityCountyQuestion(Region region, boolean isCountry) {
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

		// Only a draw of 1 out of 0..3 picks the choice form, so about one call in four is
		// multiple choice; the type can differ between calls on the same question.
		if (new Random().nextInt(4) == 1) {
			return QuestionTypes.MULTIPLE_CHOICE_MANY_OPTIONS;
		} else {
			return QuestionTypes.MULTIPLE_WRITE;
		}
	}

	@Override
	public void transmitOptions(Intent intent) {
		
		if(!isCountry){ // counties of Romania
			ArrayList<County> countiesObj = (ArrayList<County>) Service.getInstance().getCountyDao().loadAll();

			// Sized from count() rather than the loaded list, so the two must agree; slot 0 is
			// reserved for the "no answer" entry.
			String[] counties = new String[(int) Service.getInstance().getCountyDao().count() + 1];
			counties[0] = getContext().getString(R.string.no_answer);
			// Options are shifted by one to sit after the "no answer" entry, e.g. 41 counties fill
			// indices 1 to 41.
			for (int it = 1; it < countiesObj.size() + 1; it++) {
				counties[it] = countiesObj.get(it - 1).getName();
			}
			intent.putExtra("com.example.georo.optionsArray", counties);
		} else{ // countries of Europe
			intent.putExtra("com.example.georo.optionsArray", Service.getInstance().getCountriesOfEuropeAsStringArray());
		}
	}
	
}
