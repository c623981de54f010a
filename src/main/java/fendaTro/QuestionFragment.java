package fendaTro;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * The base class which describes a question the player can answer.
 */
public abstract class QuestionFragment extends Fragment {
	/**
	 * Connects an Intent holding the question data to the question after
	 * the fragment object has been created.
	 */
	abstract public void setupQuestion(Intent data);
}
