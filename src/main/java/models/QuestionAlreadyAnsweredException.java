package models;

/**
 * Exception to throw if you answer a question that has been answered already.
 * Questions should be answered exactly once otherwise throw
 * QuestionAlreadyAnsweredException
 */
public class QuestionAlreadyAnsweredException extends Exception {

	private static final long serialVersionUID = 623452855841451565L;

}
