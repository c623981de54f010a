/*
 * Base for the quiz screens: subclasses fill the questions list and the Game, and this class
 * drives the ask, answer and feedback loop. launchQuestion packs the next question's text, answer
 * and options into an Intent and shows the matching question fragment. The fragment reports back
 * through setQuestionResult, which shows a feedback dialog, vibrates on a wrong answer and records
 * the answer. fragmentOnScreen then schedules run, which clears the dialog and either ends play or
 * asks the next question. The score screen opens when the lives or the questions run out.
 */
package prilaTor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valvotec.georo.R;
import com.valvotec.georo.ScoreActivity;

import fragments.DialogFeedback;

import java.util.ArrayList;
import java.util.List;

import models.FeedBackType;
import models.Game;
import models.NoMoreQuestionsException;
import models.Question;
import models.QuestionAlreadyAnsweredException;
import models.QuestionTypes;

import fendaTro.ManyChoicesQuestion;
import fendaTro.MultipleChoiceQuestion;
import fendaTro.QuestionFragment;
import fendaTro.RecogCountyManyChoicesQuestion;
import fendaTro.WriteChoicesQuestion;

public abstract class QuestionPlaylistActivity extends FragmentActivity
        implements Runnable {

    /**
     * Filled by subclasses in onCreate. launchQuestion(int) indexes it, and its size becomes the
     * score screen's maximum.
     */
    protected List<Question> questions = new ArrayList<Question>();
    protected Game game = new Game();
    private final String TAG_QUESTION = "tag_question";
    /**
     * Created with the no-argument constructor while the activity is built, so run is posted to
     * the main thread's looper.
     */
    protected Handler handler = new Handler();
    protected static final String TAG_FEEDBACK = "qwertz";

    /**
     * Used for settings
     */
    protected SharedPreferences settings;

    /**
     * Launches the next question.
     * <p/>
     * If there are no questions left, shows the ScoreActivity.
     */
    protected void launchQuestion() {
        try {
            launchQuestion(game.getNextQuestion());
        } catch (NoMoreQuestionsException e) {
            goToScoreActivity();
        }
    }

    /**
     * Stores the result of a question in the Game model object.
     * <p/>
     * First gives feedback to the user, then the result is stored.
     *
     * @param correct       true if the user gave the correct answer, false otherwise
     * @param correctAnswer The actual correct answer
     */
    public void setQuestionResult(boolean correct, String correctAnswer) {
        if (correct) {
            giveFeedBack(FeedBackType.GOOD, correctAnswer);
        } else {
            giveFeedBack(FeedBackType.BAD, correctAnswer);
        }

        // The feedback is already shown at this point, so a QuestionAlreadyAnsweredException still
        // leaves a dialog on screen and is only printed.
        try {
            game.putAnswer(correct);
        } catch (QuestionAlreadyAnsweredException e) {
            e.printStackTrace();
        }
    }

    @Override
    /**
     * Starts the next question after the feedback fragment is
     * displayed for 1.2 seconds.
     */
    public void run() {
        // Runs 1200 ms after fragmentOnScreen. It dismisses the dialog and stops any wrong-answer
        // vibration before deciding what comes next.
        dismissDialog(TAG_FEEDBACK);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();

        // With no lives left the score screen opens directly, skipping the pause and the next
        // question.
        if (game.getLivesLeft() < 1) {
            goToScoreActivity();
            return;
        }

        try {
            // The next question appears about 1700 ms after the dialog is reported on screen (1200
            // + 500).
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        launchQuestion();
    }

    /**
     * This method needs to be called when the feedback dialog has been
     * placed on screen and can be seen.
     * <p/>
     * This method schedules this Runnable after a delay so the feedback
     * dialog disappears.
     */
    public void fragmentOnScreen() {
        // Posts this activity itself as the Runnable. Each call schedules one more run, so it
        // belongs once per feedback dialog and resume.
        handler.postDelayed(this, 1200);
    }

    /**
     * Launches the question with the specified id
     *
     * @param questionNo The int id of the question which needs to be launched
     */
    protected void launchQuestion(int questionNo) {
        // questionNo must lie between 0 and size() - 1, or get throws IndexOutOfBoundsException.
        Question currentQuestion = questions.get(questionNo);

        launchQuestion(currentQuestion);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // giveFeedBack reads settings, so feedback needs onCreate to have run first.
        settings = getSharedPreferences(getResources().getString(R.string.app_preferences), MODE_PRIVATE);
    }

    /**
     * Drops a pending run: it would change fragments while the screen is away. The feedback dialog
     * posts it again when the screen resumes.
     */
    @Override
    protected void onPause() {
        handler.removeCallbacks(this);
        super.onPause();
    }

    /**
     * Gives feedback to the player when a question is answered.
     *
     * @param type          GOOD if the question was answered correctly, BAD otherwise.
     * @param correctAnswer The correct answer shown in the feedback
     */
    public final void giveFeedBack(FeedBackType type, String correctAnswer) {
        // Only a BAD answer vibrates, for 300 ms, and the preference counts as true when the key
        // was never saved.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        switch (type) {
            case GOOD:
                showFeedBack(FeedBackType.GOOD, correctAnswer);
                break;

            case BAD:
                showFeedBack(FeedBackType.BAD, correctAnswer);
                // If the user opted for vibration, it is done now.
                String vibratorKey = getResources().getString(
                        R.string.app_preferences_vibrator);
                if (settings.getBoolean(vibratorKey, true)) {
                    vibrator.vibrate(300);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the feedback fragment to the user.
     */
    private final void showFeedBack(FeedBackType type, String correctAnswer) {
        // The dialog is tagged TAG_FEEDBACK so that dismissDialog can later find it by that tag.
        DialogFeedback dialog = new DialogFeedback(type, correctAnswer);
        FragmentManager mgr = getSupportFragmentManager();
        dialog.show(mgr, TAG_FEEDBACK);
    }

    /**
     * Launches a question fragment.
     *
     * @param currentQuestion The question to be launched
     */
    protected final void launchQuestion(Question currentQuestion) {
        // The Intent is never started. It only carries the question's extras to the fragment
        // through setupQuestion.
        Intent intent = getIntent(currentQuestion.getQuestionType());

        intent.putExtra("com.example.georo.question",
                currentQuestion.getQuestion());

        intent.putExtra("com.example.georo.correctAnswer", currentQuestion.getAnswer());

        currentQuestion.transmitOptions(intent);

        QuestionFragment questionFragment;
        // This switch and the one in getIntent(QuestionTypes) must map each type the same way; an
        // unlisted type falls back to ManyChoicesQuestion in both.
        switch (currentQuestion.getQuestionType()) {
            case MULTIPLE_CHOICE:
                questionFragment = new MultipleChoiceQuestion();
                break;
            case MULTIPLE_CHOICE_MANY_OPTIONS:
                questionFragment = new ManyChoicesQuestion();
                break;
            case PICTURE_MULTIPLE_MANY:
                questionFragment = new RecogCountyManyChoicesQuestion();
                break;
            case MULTIPLE_WRITE:
                questionFragment = new WriteChoicesQuestion();
                break;
            default:
                questionFragment = new ManyChoicesQuestion();
                break;
        }

        questionFragment.setupQuestion(intent);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // replace keeps a single fragment in fragment_container, removing the intro or the
        // previous question.
        fragmentTransaction.replace(R.id.fragment_container, questionFragment,
                TAG_QUESTION);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();
    }

    /**
     * Overloads Activity.getIntent() instead of overriding it, so the subclasses' no-argument
     * getIntent() still returns the intent that started the activity.
     */
    protected Intent getIntent(QuestionTypes type) {
        Intent intent;

        switch (type) {
            case MULTIPLE_CHOICE:
                intent = new Intent(getApplicationContext(),
                        MultipleChoiceQuestion.class);
                break;
            case MULTIPLE_CHOICE_MANY_OPTIONS:
                intent = new Intent(getApplicationContext(),
                        ManyChoicesQuestion.class);
                break;

            case PICTURE_MULTIPLE_MANY:
                intent = new Intent(getApplicationContext(),
                        RecogCountyManyChoicesQuestion.class);
                break;

            case MULTIPLE_WRITE:
                intent = new Intent(getApplicationContext(),
                        WriteChoicesQuestion.class);
                break;

            default:
                intent = new Intent(getApplicationContext(),
                        ManyChoicesQuestion.class);
                break;
        }

        return intent;
    }

    /**
     * Goes to the ScoreActivity and transfers the information about the current
     * game
     */
    protected void goToScoreActivity() {
        Intent intent = new Intent(this, ScoreActivity.class);
        intent.putExtra("score", game.getScore());
        // The maximum is the number of questions loaded, not the number asked. A game ended early
        // by lost lives is therefore scored against the whole list.
        intent.putExtra("maxScore", questions.size());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    /**
     * Adds the current Context to each Question in the questions list.
     */
    protected void addContextToQuestions() {

        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setContext(this);
        }
    }

    /**
     * Dismisses a DialogFragment which has been added to the FragmentManager.
     *
     * @param tag The tag used to retrieve the DialogFragment.
     */
    private void dismissDialog(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment fragmentToDismiss = (DialogFragment) fragmentManager
                .findFragmentByTag(tag);
        // The lookup is null when the dialog was already dismissed or never shown, and the dismiss
        // is then skipped.
        if (fragmentToDismiss != null) {
            fragmentToDismiss.dismiss();
        }
    }
}
