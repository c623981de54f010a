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
 * A question related to the main city of a county.
 * Actual Questions: What is the main city of county X? | What is the main city of Romania? 
 * @param isCountry checks whether is of a question about a country or no
 */
public class CountyMainCityQuestion extends Question{
	
	private Region region;
	private boolean isCountry;
	
	public CountyMainCityQuestion(Region region, boolean isCountry){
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
		if(isCountry)
			initialQuestionText = context.getResources().getString(R.string.country_get_capital_question_text);
		else
		    initialQuestionText = context.getResources().getString(R.string.county_question_text);
		
		String questionText = String.format(initialQuestionText, region.getName());
		return questionText;
	}

	@Override
	public QuestionTypes getQuestionType() {		
		return QuestionTypes.MULTIPLE_CHOICE;
	}

	@Override
	public void transmitOptions(Intent intent) {
		
		ArrayList<County> counties = (ArrayList<County>) Service.getInstance().getCountyDao().loadAll();
		
		ArrayList<String> cities = new ArrayList<String>();
		Random ran = new Random();
		int added = 0;
		// Draws random capitals until two differ from the answer and from each other; with fewer
		// than two other capitals this loop never ends, and an empty county list makes nextInt
		// throw.
		while(added < 2){ // add two cities
			int indexCity = ran.nextInt(counties.size());
			String capital = counties.get(indexCity).getCapital();
		
			// A capital already drawn is skipped, so the two wrong options differ.
			if(!capital.equals(getAnswer()) && !cities.contains(capital)){
				cities.add(capital);
				added++;
			}
		}
		// Bound 3 lets the answer land before, between or after the two wrong options, so its
		// position is uniform over the three slots.
		int indexForAnswer = ran.nextInt(3);
		cities.add(indexForAnswer, getAnswer());
		
		// The list always holds exactly three entries here: two drawn capitals plus the inserted
		// answer.
		String[] citiesToAdd = {cities.get(0), cities.get(1), cities.get(2)};
		intent.putExtra("com.example.georo.optionsArray", citiesToAdd);
	}
	
}
