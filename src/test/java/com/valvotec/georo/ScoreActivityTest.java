package com.valvotec.georo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private Context app;
    private SharedPreferences settings;
    private String highScoreKey;

    @Before
    public void setUp() {
        FreshService.init();
        app = RuntimeEnvironment.getApplication();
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
}
