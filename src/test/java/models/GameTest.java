/*
 * Builds games from plain QuestionWithGivenSet questions and checks score, lives and multiplier as
 * answers are fed in, each by getNextQuestion then putAnswer.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import questions.QuestionWithGivenSet;

public class GameTest {

    private static Game newGame(int questions) {
        List<Question> list = new ArrayList<Question>();
        for (int i = 0; i < questions; i++) {
            list.add(new QuestionWithGivenSet("question " + i, "answer"));
        }
        Game game = new Game();
        game.addQuestions(list);
        game.startNewGame();
        return game;
    }

    private static void answer(Game game, boolean right, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            game.getNextQuestion();
            game.putAnswer(right);
        }
    }

    @Test
    public void multiplierRisesEveryFiveRightAnswersInARowUpToTheMaximum() throws Exception {
        Game game = newGame(60);
        int score = 0;
        for (int i = 0; i < 60; i++) {
            // The multiplier before answer i is min(1 + i / 5, MAX): answers 0 to 4 score 1 each,
            // 5 to 9 score 2, and so on; the score sums these.
            assertEquals(Math.min(1 + i / 5, Game.MAX_MULTIPLIER), game.getMultiplier());
            score += game.getMultiplier();
            answer(game, true, 1);
        }
        assertEquals(score, game.getScore());
        assertEquals(3, game.getLivesLeft());
    }

    @Test
    public void wrongOrSkippedAnswerCostsALifeAndResetsTheMultiplier() throws Exception {
        Game game = newGame(20);
        // Five right answers at multiplier 1 score 5; the wrong one costs a life and drops the
        // multiplier to 1.
        answer(game, true, 5);
        answer(game, false, 1);
        assertEquals(2, game.getLivesLeft());
        assertEquals(1, game.getMultiplier());

        // Five more right at 1 add 5 and raise the multiplier to 2.
        answer(game, true, 5);
        assertEquals(2, game.getMultiplier());
        game.getNextQuestion();
        // Asking for another question while one is unanswered counts as a skip: a life and the
        // multiplier are lost, the score stays 10.
        game.getNextQuestion();
        assertEquals(1, game.getLivesLeft());
        assertEquals(1, game.getMultiplier());
        assertEquals(5 + 5, game.getScore());
    }

    @Test
    public void secondAnswerAndAQuestionPastTheLastThrow() throws Exception {
        Game game = newGame(1);
        answer(game, true, 1);
        // Neither the refused second answer nor the question past the end changes the score of 1
        // or the three lives.
        assertThrows(QuestionAlreadyAnsweredException.class, () -> game.putAnswer(false));
        assertThrows(NoMoreQuestionsException.class, () -> game.getNextQuestion());
        assertEquals(1, game.getScore());
        assertEquals(3, game.getLivesLeft());
    }
}
