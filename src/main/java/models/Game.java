package models;

import java.util.ArrayList;
import java.util.List;

/**
 * Score, lives and question order for one play. Call startNewGame before any question is fetched.
 */
public class Game {

	protected List<Question> questions = new ArrayList<Question>();
	private int score;
	/**
	 * How many lives the player has left
	 */
	protected int livesLeft;
	/**
	 * Points added to the score for each correct answer; grows with
	 * consecutive correct answers
	 */
	protected int multiplier;
	/**
	 * Number of consecutive correct answers; every 5 in a row the multiplier
	 * is increased by 1. Caps at MAX_MULTIPLIER
	 */

	private int correctAnswersInARow;
	private int index;
	private boolean questionAnswered = false;
	public static final int MAX_MULTIPLIER = 10;
	private boolean isGameStarted = false;

	/**
	 * Resets the game state and gives the player 3 lives
	 */
	public void startNewGame() {
		livesLeft = 3;
		multiplier = 1;
		score = 0;
		correctAnswersInARow = 0;
		// start with -1 and in getNextQuestion index will get incremented
		index = -1;
		isGameStarted = true;
	}

	public void addQuestions(List<Question> questions) {
		for (Question q : questions) {
			this.questions.add(q);
		}
	}

	public int getLivesLeft() {
		return livesLeft;
	}

	public int getScore() {
		return score;
	}

	public int getMultiplier() {
		return multiplier;
	}

	/**
	 * Records the answer to the current question; each question takes exactly one answer.
	 */
	public void putAnswer(boolean correct) throws QuestionAlreadyAnsweredException {

		if (questionAnswered)
			throw new QuestionAlreadyAnsweredException();

		questionAnswered = true;

		if (!correct) {
			livesLeft--;
			correctAnswersInARow = 0;
			multiplier = 1;
		} else {
			score += multiplier;
			correctAnswersInARow++;
		}
		// Example: the fifth correct answer in a row scores at the old multiplier, then raises it
		// from 1 to 2.
		if (correctAnswersInARow == 5) {
			correctAnswersInARow = 0;
			if (multiplier < MAX_MULTIPLIER) {
				multiplier++;
			}
		}
	}

	public Question getCurrentQuestion() throws NoMoreQuestionsException {
		if (questions.size() == 0)
			throw new NoMoreQuestionsException();
		// With index -1, before the first getNextQuestion, this throws IndexOutOfBoundsException.
		return questions.get(index);
	}

	/**
	 * If user answered all questions or he ran out of lives
	 * 
	 * @return true if he can continue false if it should get to high scores
	 *         page
	 */
	public boolean canContinue() {
		boolean valueToReturn = true;

		if (livesLeft < 1)
			valueToReturn = false;

		// True on the last question, so the caller stops once the last one has been reached.
		if (index >= questions.size() - 1)
			valueToReturn = false;
		
		if(index == -1 && questions.size() == 0)
			valueToReturn = false;
		
		return valueToReturn;
	}

	/**
	 * Moves to the next question; an unanswered current question counts as a
	 * wrong answer.
	 * 
	 * @return the next question
	 * @throws NoMoreQuestionsException
	 *             if there is no next question
	 */
	public Question getNextQuestion() throws NoMoreQuestionsException {

		if (index >= questions.size() - 1) {
			throw new NoMoreQuestionsException();
		}
		// A skipped question costs a life and resets the multiplier, the same as a wrong answer.
		if (!questionAnswered && index >= 0) {
			// it means that user pressed next question (wasted his answer)
			try {
				this.putAnswer(false);
			} catch (QuestionAlreadyAnsweredException e) {
				throw new RuntimeException(
						"It is impossible for questionAnswered to have changed already");
			}
		}
		questionAnswered = false;
		return questions.get(++index);
	}

	public boolean isGameStarted() {
		return isGameStarted;
	}

}
