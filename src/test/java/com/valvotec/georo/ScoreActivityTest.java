/*
 * Drives ScoreActivity as a finished game would, with a score and a maximum of 100, and checks the
 * stored high score and its label, what the retry, review dialog and main-menu buttons start, and
 * the share flow. Each test begins from a fresh Service and reads preference names from the app's
 * resources.
 */
package com.valvotec.georo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.facebook.android.Facebook;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import prilaTor.GamePlaylistActivity;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private Context app;
    private SharedPreferences settings;
    private String highScoreKey;

    @Before
    public void setUp() {
        FreshService.init();
        app = RuntimeEnvironment.getApplication();
        // The same preference file and key names the app reads, so the test and the activity share
        // one store.
        settings = app.getSharedPreferences(app.getString(R.string.app_preferences), Context.MODE_PRIVATE);
        highScoreKey = app.getString(R.string.app_preferences_high_score);
    }

    /** The score screen as a finished game opens it (QuestionPlaylistActivity.goToScoreActivity). */
    private ScoreActivity endGameWithScore(int score) {
        Intent intent = new Intent(app, ScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("maxScore", 100);
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    @Test
    public void higherScoreIsStoredAndLabelledLowerOneIsNot() {
        // Seeds a high score of 5: 7 beats it, is stored and shows the label; 3 then falls below
        // the new 7, leaves it and hides the label.
        settings.edit().putInt(highScoreKey, 5).commit();

        ScoreActivity score = endGameWithScore(7);
        assertEquals(7, settings.getInt(highScoreKey, 0));
        assertEquals(View.VISIBLE, score.findViewById(R.id.scoreHighScoreText).getVisibility());
        assertEquals(app.getString(R.string.score_game, 7),
                ((TextView) score.findViewById(R.id.scoreScoreAmount)).getText().toString());

        score = endGameWithScore(3);
        assertEquals(7, settings.getInt(highScoreKey, 0));
        assertEquals(View.INVISIBLE, score.findViewById(R.id.scoreHighScoreText).getVisibility());
    }

    private static String started(ScoreActivity score) {
        Intent next = shadowOf(score).getNextStartedActivity();
        // Class name for an explicit intent, the data string for an implicit one such as a store
        // link, null when nothing started; the intent is consumed.
        return next == null ? null : next.getComponent() == null ? next.getDataString()
                : next.getComponent().getClassName();
    }

    /** Retries until the review invitation comes instead of a new game (about one time in ten). */
    private AlertDialog retryUntilInvited(ScoreActivity score) {
        // If the invitation comes one time in ten, 500 misses in a row have a chance of 0.9^500,
        // about 1e-23.
        for (int i = 0; i < 500; i++) {
            score.findViewById(R.id.scoreRetry).performClick();
            // Runs the pending fragment transaction so a dialog shown by this click can be found
            // by its "dialog" tag.
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) score.getSupportFragmentManager().findFragmentByTag("dialog");
            if (dialog != null && dialog.getDialog().isShowing()) {
                // A click that shows the invitation must not also start an activity.
                assertNull(started(score));
                return (AlertDialog) dialog.getDialog();
            }
            // Otherwise the click must have started a new game straight away.
            assertEquals(GamePlaylistActivity.class.getName(), started(score));
        }
        throw new AssertionError("no review invitation in 500 retries");
    }

    @Test
    public void retryStartsANewGameOrInvitesToReviewAndMainMenuLeaves() {
        ScoreActivity score = endGameWithScore(4);
        retryUntilInvited(score).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the app's store page.
        assertEquals("market://details?id=com.valvotec.georo", started(score));

        retryUntilInvited(score).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(GamePlaylistActivity.class.getName(), started(score));

        score.findViewById(R.id.scoreMainMenu).performClick();
        assertEquals(MainMenu.class.getName(), started(score));
    }

    @Test
    public void shareAuthorisesSavesTheTokenAndPostsTheScore() {
        ScoreActivity score = endGameWithScore(12);
        score.findViewById(R.id.scoreShare).performClick();

        // getPreferences is the activity's own file, not app_preferences, so the token is looked
        // for there.
        assertNotNull(score.getPreferences(Context.MODE_PRIVATE).getString("access_token", null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Facebook.TAG);
        // The newest Facebook log entry is the feed dialog the share posted; its caption carries
        // the score of 12.
        String feed = logs.get(logs.size() - 1).msg;
        assertTrue(feed, feed.startsWith("dialog feed"));
        assertTrue(feed, feed.contains("caption=" + app.getString(R.string.app_action, 12)));
    }
}
