/*
 * Holds a question text and answer given by the caller, plus an options array that transmitOptions
 * puts into the intent unchanged under the options-array key.
 */
package questions;

import android.content.Intent;

import java.util.Random;

import models.Question;
import models.QuestionTypes;

public class QuestionWithGivenSet extends Question {

	private String question;
	private String answer;
	private String[] options;

	public QuestionWithGivenSet(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}
	/**
	 * The options field stays null until this is called, and transmitOptions sends whatever it
	 * holds.
	 */
	public void setOptions(String[] options){
		this.options = options;
	}
	@Override
	public String getAnswer() {
		return answer;
	}

	@Override
	public String getQuestion() {
		return question;
	}

	@Override
	public QuestionTypes getQuestionType() {
		// Each call picks either type with equal odds, so repeated calls for one question can
		// differ.
		if (new Random().nextInt(2) == 1) {
			return QuestionTypes.MULTIPLE_CHOICE_MANY_OPTIONS;
		} else {
			return QuestionTypes.MULTIPLE_WRITE;
		}
	}

	@Override
	public void transmitOptions(Intent intent) {
		intent.putExtra("com.example.georo.optionsArray", options);	
	}

}
