package prilaTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.valvotec.georo.FreshService;
import com.valvotec.georo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlaylistActivityTest {

    @Test
    public void fullQuizAnswersRightThenWrong() {
        FreshService.init();
        GamePlaylistActivity activity = Robolectric.buildActivity(GamePlaylistActivity.class)
                .setup().get();
        activity.findViewById(R.id.introStart).performClick();
        QuizScreen.idle();

        assertEquals(QuizScreen.current(activity).getQuestion(), QuizScreen.shownQuestion(activity));
        QuizScreen.answer(activity, true);
        View feedback = QuizScreen.feedback(activity);
        assertEquals(activity.getString(R.string.good_answer),
                QuizScreen.text(feedback, R.id.feedBAnswerQuality));
        assertEquals(activity.getString(R.string.hud_score, 1), hud(activity, R.id.hudScore));
        assertEquals(activity.getString(R.string.hud_lives, 3), hud(activity, R.id.hudLives));

        QuizScreen.next();
        assertNull(QuizScreen.feedback(activity));
        assertEquals(QuizScreen.current(activity).getQuestion(), QuizScreen.shownQuestion(activity));
        String answer = QuizScreen.current(activity).getAnswer();
        QuizScreen.answer(activity, false);
        feedback = QuizScreen.feedback(activity);
        assertEquals(activity.getString(R.string.bad_answer),
                QuizScreen.text(feedback, R.id.feedBAnswerQuality));
        assertEquals(activity.getString(R.string.correct_answer, answer),
                QuizScreen.text(feedback, R.id.feedBCorrectAnswer));
        assertEquals(activity.getString(R.string.hud_score, 1), hud(activity, R.id.hudScore));
        assertEquals(activity.getString(R.string.hud_lives, 2), hud(activity, R.id.hudLives));
    }

    private static String hud(GamePlaylistActivity activity, int id) {
        return QuizScreen.text(activity.findViewById(R.id.hud), id);
    }
}
