package models;

/**
 * Kinds of questions that can be asked
 */
public enum QuestionTypes {
	MULTIPLE_CHOICE, MULTIPLE_CHOICE_MANY_OPTIONS, PICTURE_MULTIPLE_MANY, MULTIPLE_WRITE
}
