/*
 * Asks the player to name a relief formation shown in a picture. transmitOptions loads all
 * formations, sorts them by name, and sends the names after a leading no-answer entry, along with
 * the formation object and the countyQuestion extra set to 1.
 */
package questions;

import android.content.Intent;

import com.valvotec.georo.R;
import com.valvotec.georo.models.Formation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import models.Question;
import models.QuestionTypes;

import service.Service;

/**
 * Recognize a relief formation from its image.
 * Actual Question: Which is this formation? 
 */
public class RecogFormationQuestion extends Question {

	private Formation formation;

	public RecogFormationQuestion(Formation formation) {
		this.formation = formation;
	}

	@Override
	public String getAnswer() {
		return formation.getName();
	}

	@Override
	public String getQuestion() {
		return context.getResources().getString(R.string.the_formation);
	}

	@Override
	public QuestionTypes getQuestionType() {
		return QuestionTypes.PICTURE_MULTIPLE_MANY;
	}

	@Override
	public void transmitOptions(Intent intent) {
		ArrayList<Formation> formations = (ArrayList<Formation>) Service
				.getInstance().getFormationDao().loadAll();

		// String.compareTo is case-sensitive and compares UTF-16 code units, so uppercase initials
		// sort before lowercase ones.
		Collections.sort(formations, new Comparator<Formation>() {
			@Override
			public int compare(Formation lhs, Formation rhs) {
				return lhs.getName().compareTo(rhs.getName());
			}
		});

		// Index 0 holds the no-answer text, which shifts each sorted name up by one slot.
		// Formations B and A end up as [no answer, A, B].
		String[] objects = new String[(int) Service.getInstance()
				.getFormationDao().count() + 1];
		objects[0] = getContext().getString(R.string.no_answer);

		for (int it = 1; it < formations.size() + 1; it++) {
			objects[it] = formations.get(it - 1).getName();
		}

		intent.putExtra("com.example.georo.optionsArray", objects);
		intent.putExtra("com.example.georo.formation", formation);
		intent.putExtra("com.example.georo.countyQuestion", 1);
	}

}
