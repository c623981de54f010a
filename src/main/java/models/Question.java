package models;

import android.content.Intent;
import android.content.Context;

/**
 * A question of the quiz: its text, its answer, the screen that asks it and the options that
 * screen offers. The text is read from resources, so the context must be set first.
 */
public abstract class Question {

	protected Context context;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public abstract String getAnswer();

	public abstract String getQuestion();

	public abstract QuestionTypes getQuestionType();

	/**
	 * Puts the options the question screen offers into the intent.
	 */
	public abstract void transmitOptions(Intent intent);
}
