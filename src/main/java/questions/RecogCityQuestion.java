package questions;

import android.content.Intent;

import com.valvotec.georo.R;
import com.valvotec.georo.models.County;

import java.util.ArrayList;

import models.Question;
import models.QuestionTypes;

import service.Service;

/**
 * Question about the county capital of a county by giving an image inside the apps and asking what city is that.
 * Actual Questions: Which city is this? | Which is Galati?
 */
public class RecogCityQuestion extends Question {

	private County county;

	public RecogCityQuestion(County county) {
		this.county = county;
	}

	@Override
	public String getAnswer() {
		return county.getCapital();
	}

	@Override
	public String getQuestion() {
		return context.getResources().getString(R.string.the_city);
	}

	@Override
	public QuestionTypes getQuestionType() {
		return QuestionTypes.PICTURE_MULTIPLE_MANY;
	}

	@Override
	public void transmitOptions(Intent intent) {
		// Sorting by CAPITAL keeps the city list in alphabetical order for display.
		ArrayList<County> countiesObj = (ArrayList<County>) Service
				.getInstance().getCountyDao()
				.query(null, null, null, null, "CAPITAL ASC");

		// Array length comes from count() plus one for "no answer", so it must match the queried
		// list size.
		String[] cities = new String[(int) Service.getInstance().getCountyDao()
				.count() + 1];
		cities[0] = getContext().getString(R.string.no_answer);
		for (int it = 1; it < countiesObj.size() + 1; it++) {
			cities[it] = countiesObj.get(it - 1).getCapital();
		}
		intent.putExtra("com.example.georo.optionsArray", cities);
		intent.putExtra("com.example.georo.county", county);
		// 0 marks a city picture; the county and formation questions send 1 under the same key.
		intent.putExtra("com.example.georo.countyQuestion", 0);
	}

}
