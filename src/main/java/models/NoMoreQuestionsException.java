package models;

/**
 * If user has no more questions to answer exception is thrown when he tries to
 * get next question
 */
public class NoMoreQuestionsException extends Exception {

	private static final long serialVersionUID = -7673083605169640464L;
	
}
