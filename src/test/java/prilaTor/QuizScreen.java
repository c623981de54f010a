package prilaTor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvotec.georo.R;

import fendaTro.MultipleChoiceQuestion;
import fendaTro.WriteChoicesQuestion;

import java.time.Duration;

import models.NoMoreQuestionsException;
import models.Question;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Reads and answers the question screen a quiz activity shows, through that screen's own views.
 */
public final class QuizScreen {
    private QuizScreen() {
    }

    /** A quiz, started from its intro as the player starts it. */
    public static GamePlaylistActivity startedQuiz() {
        return startedQuiz(Robolectric.buildActivity(GamePlaylistActivity.class).setup());
    }

    /** The quiz of a set-up controller, started from its intro. */
    public static GamePlaylistActivity startedQuiz(ActivityController<GamePlaylistActivity> quiz) {
        GamePlaylistActivity activity = quiz.get();
        activity.findViewById(R.id.introStart).performClick();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Question current(QuestionPlaylistActivity activity) {
        try {
            return activity.game.getCurrentQuestion();
        } catch (NoMoreQuestionsException e) {
            throw new AssertionError(e);
        }
    }

    /** The question fragment on screen. */
    public static Fragment question(QuestionPlaylistActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("tag_question");
    }

    public static View screen(QuestionPlaylistActivity activity) {
        return question(activity).getView();
    }

    /** The question text the screen shows. */
    public static String shownQuestion(QuestionPlaylistActivity activity) {
        View view = screen(activity);
        TextView text = (TextView) view.findViewById(R.id.TextView01);
        if (text == null) {
            text = (TextView) view.findViewById(R.id.oneOptionQuestion);
        }
        return text.getText().toString();
    }

    /** The feedback dialog's view, or null while none is shown. */
    public static View feedback(QuestionPlaylistActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager()
                .findFragmentByTag(QuestionPlaylistActivity.TAG_FEEDBACK);
        return dialog == null ? null : dialog.getView();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Answers the shown question right or wrong, as a player would on that screen. */
    public static void answer(QuestionPlaylistActivity activity, String answer, boolean right) {
        Fragment fragment = question(activity);
        View view = fragment.getView();
        if (fragment instanceof MultipleChoiceQuestion) {
            for (int id : new int[] {R.id.RadioButton01, R.id.RadioButton02, R.id.RadioButton03}) {
                RadioButton button = (RadioButton) view.findViewById(id);
                if (button.getText().toString().equals(answer) == right) {
                    button.performClick();
                    break;
                }
            }
        } else if (fragment instanceof WriteChoicesQuestion) {
            ((TextView) view.findViewById(R.id.AutoCompleteTextView)).setText(right ? answer : "");
            view.findViewById(R.id.OkBtn).performClick();
        } else {
            Spinner spinner = (Spinner) view.findViewById(R.id.oneOptionSpinner);
            if (spinner == null) {
                spinner = (Spinner) view.findViewById(R.id.RecogSpinner01);
            }
            // Position 0 is the automatic first selection, which is no answer.
            for (int i = 1; i < spinner.getCount(); i++) {
                if (spinner.getItemAtPosition(i).equals(answer) == right) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
        idle();
    }

    /** Lets the feedback delay pass, after which the next question (or the score) comes. */
    public static void next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }
}
