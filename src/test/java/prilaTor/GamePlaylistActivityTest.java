/*
 * Drives whole GamePlaylistActivity quizzes through QuizScreen, as a player would. It answers
 * right and wrong and checks the feedback dialog and the HUD's score and lives, and it answers a
 * typed question with Enter plus OK. It also leaves and recreates the activity during feedback,
 * opens the main menu from the options menu, and compares free with premium play for formation
 * questions and ad visibility. Each test begins with FreshService.init, and QuizScreen.next must
 * follow each answer before the next question is on screen.
 */
package prilaTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valvotec.georo.FreshService;
import com.valvotec.georo.MainMenu;
import com.valvotec.georo.R;
import com.valvotec.georo.ScoreActivity;

import fendaTro.WriteChoicesQuestion;

import fragments.DialogFeedback;

import models.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import questions.RecogFormationQuestion;

import service.Service;

@RunWith(RobolectricTestRunner.class)
public class GamePlaylistActivityTest {

    @Test
    public void fullQuizAnswersRightThenWrongAndEndsWhenLivesRunOut() {
        FreshService.init();
        GamePlaylistActivity activity = QuizScreen.startedQuiz();

        assertEquals(QuizScreen.current(activity).getQuestion(), QuizScreen.shownQuestion(activity));
        // A right answer: the feedback reads good, the score becomes 1 and lives stay at 3.
        QuizScreen.answer(activity, QuizScreen.current(activity).getAnswer(), true);
        View feedback = QuizScreen.feedback(activity);
        assertEquals(activity.getString(R.string.good_answer),
                QuizScreen.text(feedback, R.id.feedBAnswerQuality));
        assertEquals(activity.getString(R.string.hud_score, 1), hud(activity, R.id.hudScore));
        assertEquals(activity.getString(R.string.hud_lives, 3), hud(activity, R.id.hudLives));

        // Once the feedback delay passes, the dialog must be gone and the next question shown.
        QuizScreen.next();
        assertNull(QuizScreen.feedback(activity));
        assertEquals(QuizScreen.current(activity).getQuestion(), QuizScreen.shownQuestion(activity));
        String answer = QuizScreen.current(activity).getAnswer();
        // A wrong answer: the feedback adds the correct-answer line, the score stays 1 and lives
        // drop from 3 to 2.
        QuizScreen.answer(activity, answer, false);
        feedback = QuizScreen.feedback(activity);
        assertEquals(activity.getString(R.string.bad_answer),
                QuizScreen.text(feedback, R.id.feedBAnswerQuality));
        assertEquals(activity.getString(R.string.correct_answer, answer),
                QuizScreen.text(feedback, R.id.feedBCorrectAnswer));
        assertEquals(activity.getString(R.string.hud_score, 1), hud(activity, R.id.hudScore));
        assertEquals(activity.getString(R.string.hud_lives, 2), hud(activity, R.id.hudLives));

        // The loop variable names the lives left after each wrong answer, 1 then 0. Before each of
        // these answers no activity may have started, so the quiz only ends after the delay that
        // follows the answer taking lives to 0.
        for (int lives = 1; lives >= 0; lives--) {
            QuizScreen.next();
            assertNull(shadowOf(activity).getNextStartedActivity());
            QuizScreen.answer(activity, QuizScreen.current(activity).getAnswer(), false);
        }
        QuizScreen.next();
        Intent score = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // The extra is 1, the single right answer; the default of -1 would show a missing extra.
        assertEquals(1, score.getIntExtra("score", -1));
    }

    @Test
    public void oneEnterPressThenOkAnswersATypedQuestionOnce() {
        FreshService.init();
        GamePlaylistActivity activity = QuizScreen.startedQuiz();
        // Skips ahead to a typed question, answering each earlier one right so that no life is
        // lost.
        while (!(QuizScreen.question(activity) instanceof WriteChoicesQuestion)) {
            QuizScreen.answer(activity, QuizScreen.current(activity).getAnswer(), true);
            QuizScreen.next();
        }
        Question typed = QuizScreen.current(activity);
        // Expected score, taken before answering: a right answer adds the game's current
        // multiplier to the score.
        int scoreAfterRightAnswer = activity.game.getScore() + activity.game.getMultiplier();

        TextView answer = (TextView) QuizScreen.screen(activity).findViewById(R.id.AutoCompleteTextView);
        answer.setText(typed.getAnswer());
        // Enter down and up, then a click on OK. The score must rise by exactly one multiplier, so
        // these actions together must count as a single answer.
        answer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        answer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        QuizScreen.screen(activity).findViewById(R.id.OkBtn).performClick();
        QuizScreen.idle();
        assertEquals(scoreAfterRightAnswer, activity.game.getScore());

        // After the delay lives are still 3, and the current question is the one after the typed
        // question in activity.questions, so nothing was answered twice or skipped.
        QuizScreen.next();
        assertEquals(3, activity.game.getLivesLeft());
        Question after = activity.questions.get(activity.questions.indexOf(typed) + 1);
        assertSame(after, QuizScreen.current(activity));
        assertEquals(after.getQuestion(), QuizScreen.shownQuestion(activity));
    }

    @Test
    public void feedbackOutlivesLeavingTheQuizAndBeingRecreated() {
        FreshService.init();
        // The controller is kept so the lifecycle can be driven around the feedback pause.
        ActivityController<GamePlaylistActivity> controller =
                Robolectric.buildActivity(GamePlaylistActivity.class).setup();
        GamePlaylistActivity activity = QuizScreen.startedQuiz(controller);
        QuizScreen.answer(activity, QuizScreen.current(activity).getAnswer(), false);

        // Left during the feedback pause: the next question waits for the player's return.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // While the activity is stopped, the delay passing must not advance the quiz: the first
        // question is still current.
        QuizScreen.next();
        assertSame(activity.questions.get(0), QuizScreen.current(activity));
        // After restart and resume the pending advance happens; lives are 2 from the one wrong
        // answer.
        controller.restart().resume();
        QuizScreen.next();
        assertEquals(2, activity.game.getLivesLeft());
        assertSame(activity.questions.get(1), QuizScreen.current(activity));
        assertEquals(activity.questions.get(1).getQuestion(), QuizScreen.shownQuestion(activity));

        // The system recreates a dialog through its empty constructor and its saved arguments.
        QuizScreen.answer(activity, QuizScreen.current(activity).getAnswer(), false);
        Fragment shown = activity.getSupportFragmentManager()
                .findFragmentByTag(QuestionPlaylistActivity.TAG_FEEDBACK);
        // The new dialog gets only the shown one's arguments. Its correct-answer line must still
        // match the current answer, so those arguments carry all that the dialog shows.
        DialogFeedback restored = (DialogFeedback) Fragment.instantiate(activity,
                DialogFeedback.class.getName(), shown.getArguments());
        restored.show(activity.getSupportFragmentManager(), "restored");
        QuizScreen.idle();
        assertEquals(activity.getString(R.string.correct_answer, QuizScreen.current(activity).getAnswer()),
                QuizScreen.text(restored.getView(), R.id.feedBCorrectAnswer));
    }

    @Test
    public void inGameMenuReturnsToMainMenu() {
        FreshService.init();
        GamePlaylistActivity activity = Robolectric.buildActivity(GamePlaylistActivity.class)
                .setup().get();
        // RoboMenu gives the activity a menu to fill. Selecting duringGameMainMenu must then start
        // MainMenu.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.duringGameMainMenu));
        assertEquals(MainMenu.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts the RecogFormationQuestion instances in the activity's question list; a free game has
     * none.
     */
    private static int formationQuestions(GamePlaylistActivity activity) {
        int count = 0;
        for (Question question : activity.questions) {
            if (question instanceof RecogFormationQuestion) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void premiumAddsTheFormationsAndHidesTheAds() {
        // The same Service is kept so that setPremium below reaches the second activity.
        Service service = FreshService.init();
        GamePlaylistActivity free = Robolectric.buildActivity(GamePlaylistActivity.class).setup().get();
        // startGame builds the question list. The free game must hold no formation question and
        // show the game ad.
        free.startGame();
        assertEquals(0, formationQuestions(free));
        assertEquals(View.VISIBLE, free.findViewById(R.id.ad_game).getVisibility());

        // Premium is set before the second activity is built. That game holds one formation
        // question per stored formation, and its ad is gone.
        service.setPremium(true);
        GamePlaylistActivity premium = Robolectric.buildActivity(GamePlaylistActivity.class).setup().get();
        premium.startGame();
        assertEquals(service.getFormationDao().count(), formationQuestions(premium));
        assertEquals(View.GONE, premium.findViewById(R.id.ad_game).getVisibility());

        // A ScoreActivity built directly with a score extra of 1 checks that premium also hides
        // the score screen's ad.
        Intent scoreIntent = new Intent(premium, ScoreActivity.class).putExtra("score", 1);
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, scoreIntent).setup().get();
        assertEquals(View.GONE, score.findViewById(R.id.ad).getVisibility());
    }

    /**
     * Reads a text by id from inside the hud view.
     */
    private static String hud(GamePlaylistActivity activity, int id) {
        return QuizScreen.text(activity.findViewById(R.id.hud), id);
    }
}
