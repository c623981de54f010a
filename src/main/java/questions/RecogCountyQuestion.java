/*
 * Asks the player to name a county shown in a picture; the answer is the county's name.
 * transmitOptions sends every stored county name after a leading no-answer entry, together with
 * the county object and the countyQuestion extra set to 1.
 */
package questions;

import android.content.Intent;

import com.valvotec.georo.R;
import com.valvotec.georo.models.County;

import java.util.ArrayList;

import models.Question;
import models.QuestionTypes;

import service.Service;

/**
 * Recognize a county from its image.
 * Actual Question: Which is this county?
 */
public class RecogCountyQuestion extends Question {

	private County county;

	public RecogCountyQuestion(County county) {
		this.county = county;
	}

	@Override
	public String getAnswer() {
		return county.getName();
	}

	@Override
	public String getQuestion() {
		return context.getResources().getString(R.string.the_county);
	}

	@Override
	public QuestionTypes getQuestionType() {
		return QuestionTypes.PICTURE_MULTIPLE_MANY;
	}

	@Override
	public void transmitOptions(Intent intent) {
		ArrayList<County> countiesObj = (ArrayList<County>) Service
				.getInstance().getCountyDao().loadAll();

		// The array has one slot per counted county plus the no-answer entry. For example, 3
		// stored counties give 4 slots, with indices 1 to 3 holding names in loadAll order.
		String[] counties = new String[(int) Service.getInstance().getCountyDao()
				.count() + 1];
		counties[0] = getContext().getString(R.string.no_answer);
		for (int it = 1; it < countiesObj.size() + 1; it++) {
			counties[it] = countiesObj.get(it - 1).getName();
		}
		intent.putExtra("com.example.georo.optionsArray", counties);
		intent.putExtra("com.example.georo.county", county);
		intent.putExtra("com.example.georo.countyQuestion", 1);
	}

}
