/*
 * Shows the end-of-game screen: it reads the score from the launching intent, stores a new high
 * score in the app preferences, then ends the game in the shared Service. From here the player can
 * post the score to a Facebook feed, play again or go to the main menu. The Facebook token is kept
 * in this activity's private preferences and restored in onCreate. onActivityResult must forward
 * results to the Facebook object so that authorize can finish.
 */
package com.valvotec.georo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;

import fragments.DialogInvitationToReview;

import java.util.Random;

import prilaTor.GamePlaylistActivity;

import service.Service;

public final class ScoreActivity extends FragmentActivity {

    private final Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
    /**
     * These are this activity's own private preferences from getPreferences, separate from the
     * app-wide file that holds the high score, and they store only the Facebook token and expiry.
     */
    private SharedPreferences mPrefs;
    private int scoreAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.score);

        mPrefs = getPreferences(MODE_PRIVATE);
        String access_token = mPrefs.getString("access_token", null);
        long expires = mPrefs.getLong("access_expires", 0);
        // Each saved value is restored only when present, and an expiry of 0 means none was
        // stored.
        if(access_token != null) {
            facebook.setAccessToken(access_token);
        }
        if(expires != 0) {
            facebook.setAccessExpires(expires);
        }

        // Show or don't show the Ad
        if (!Service.getInstance().isPremium()) {
            findViewById(R.id.ad).setVisibility(View.VISIBLE);
            Debug.d("the user isn't premium,  showing ad");
        } else {
            findViewById(R.id.ad).setVisibility(View.GONE);
            Debug.d("the user IS premium, NOT showing ad");
        }

        Service.getInstance().trackPageView("/score");

        TextView t = (TextView) findViewById(R.id.ScoreTitle);
        t.setTypeface(Service.getInstance().getFont());
        t = (TextView) findViewById(R.id.scoreScoreAmount);
        t.setTypeface(Service.getInstance().getFont());
        t = (TextView) findViewById(R.id.scoreHighScoreText);
        t.setTypeface(Service.getInstance().getFont());

        // Get the score from the intent
        Intent intent = getIntent();
        // The intent must carry extras, since getExtras returns null otherwise and this line
        // throws; a missing score key gives 0.
        this.scoreAmount = intent.getExtras().getInt("score");

        // Update the text view
        TextView scoreAmountView = (TextView) findViewById(R.id.scoreScoreAmount);
        String format = getResources().getString(R.string.score_game);
        String message = String.format(format, this.scoreAmount);

        // Check if it's an highscore and write it to the disk
        SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.app_preferences), MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        String hiscore_key = getResources().getString(R.string.app_preferences_high_score);
        // The check uses the game's score from the intent. With 120 stored and a score of 150,
        // 150 is written and the label stays; with a score of 120 or less, INVISIBLE hides the
        // label but keeps its space.
        if (settings.getInt(hiscore_key, 0) < this.scoreAmount) {
            edit.putInt(hiscore_key, this.scoreAmount);
            edit.commit();
            
        } else {
            TextView highScoreText = (TextView) findViewById(R.id.scoreHighScoreText);
            highScoreText.setVisibility(View.INVISIBLE);
        }

        // Runs only after the high-score check above.
        Service.getInstance().endGame();

        scoreAmountView.setText(message);
    }


    /**
     * Without a valid session it first asks for publish_stream and opens the share dialog only
     * when authorization completes, while errors and cancel do nothing. With a valid session it
     * shares at once.
     */
    public void btnShareScoreFbClicked(View view) {
        if(!facebook.isSessionValid()) {
            facebook.authorize(this,
                 new String[] { "publish_stream" },
                 new Facebook.DialogListener() {
                     @Override
                     public void onComplete(Bundle values) {
                         // Saving the token and expiry lets onCreate restore the session later.
                         SharedPreferences.Editor editor = mPrefs.edit();
                         editor.putString("access_token", facebook.getAccessToken());
                         editor.putLong("access_expires", facebook.getAccessExpires());
                         editor.commit();
                         showShareFbDialog();
                     }

                     @Override public void onFacebookError(FacebookError error) {}

                     @Override public void onError(DialogError e) {}

                     @Override public void onCancel() {}
                 });
        } else {
            showShareFbDialog();
        }

    }

    /**
     * The caption is the app_action format filled with the score, and the listener ignores every
     * outcome.
     */
    private void showShareFbDialog() {
        String format = getString(R.string.app_action);
        String message = String.format(format, this.scoreAmount);

        Bundle params = new Bundle();
        params.putString("name", getString(R.string.app_name));
        params.putString("description", getString(R.string.app_desc));
        params.putString("picture", "https://lh4.ggpht.com/oA8RaqJ_Osygw0dWRAGLQiZZOCVxBHBIT2ebg_fcy8rICnGkuFsGsfhO-p6CmlIzSQ=w78-h78");
        params.putString("link", "http://market.android.com/details?id=com.valvotec.georo");
        params.putString("caption", message);

        facebook.dialog(this, "feed", params, new Facebook.DialogListener() {

            @Override
            public void onFacebookError(FacebookError e) {
            }

            @Override
            public void onError(DialogError e) {
            }

            @Override
            public void onComplete(Bundle values) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // Without this, the authorization started in btnShareScoreFbClicked never reports back and
       // the share dialog never opens.
       facebook.authorizeCallback(requestCode, resultCode, data);
    }

    public void retry(View view) {
        Random rand = new Random();
        // nextInt(10) returns 0 to 9, so about one tap in ten shows DialogInvitationToReview
        // instead of calling retryGame.
        int num = rand.nextInt(10);

        if (num == 1) {
            if (Debug.isProduction())
                FlurryAgent.logEvent("dialog_review");

            DialogInvitationToReview newFragment = new DialogInvitationToReview();
            newFragment.show(getSupportFragmentManager(), "dialog");
        } else {
            retryGame();
        }
    }

    public void retryGame() {
        if (Debug.isProduction()) {
            FlurryAgent.logEvent("start_game");
            FlurryAgent.logEvent("retry");
        }

        Intent intent = new Intent(getApplicationContext(), GamePlaylistActivity.class);
        // CLEAR_TOP clears activities above an existing GamePlaylistActivity, including this one,
        // rather than stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    public void mainMenu(View view) {
        Intent intent = new Intent(getApplicationContext(), MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }
}
