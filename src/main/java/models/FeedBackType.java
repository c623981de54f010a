/*
 * Kinds of feedback; DialogFeedback sets its image and message only for GOOD and BAD.
 */
package models;

public enum FeedBackType {
	GOOD, BAD, QUESTION
}
