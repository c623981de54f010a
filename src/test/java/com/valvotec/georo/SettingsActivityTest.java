/*
 * Checks the settings screen: buying the no-ads item turns premium on only when the billing helper
 * reports a paid purchase, and the vibration toggle and high-score reset write the shared
 * preferences, the vibration choice being checked against an answer in a real quiz. Each test
 * starts from a fresh Service.
 */
package com.valvotec.georo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prilaTor.GamePlaylistActivity;
import prilaTor.QuizScreen;

import service.Service;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** A billing helper whose purchases are paid: it lies among the tests alone. */
    private static class PaidIabHelper extends IabHelper {
        PaidIabHelper(Activity activity) {
            super(activity, "test");
        }

        /**
         * Calls the listener at once with an OK result and a Purchase of the requested sku, so no
         * billing service is reached.
         */
        @Override
        public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                OnIabPurchaseFinishedListener listener, String extraData) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"),
                    new Purchase(sku));
        }
    }

    @Test
    public void buyingNoAdsTurnsPremiumOnOnlyWhenPaid() {
        Service service = FreshService.init();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // With the activity's own mHelper the click must leave premium off.
        settings.findViewById(R.id.settingsBuy).performClick();
        assertFalse(service.isPremium());

        // Swaps the helper after setup, so the next click goes through the paid flow.
        settings.mHelper = new PaidIabHelper(settings);
        settings.findViewById(R.id.settingsBuy).performClick();
        assertTrue(service.isPremium());
    }

    /** Whether a wrong answer in a new game vibrates. */
    private static boolean wrongAnswerVibrates() {
        GamePlaylistActivity game = QuizScreen.startedQuiz();
        QuizScreen.answer(game, QuizScreen.current(game).getAnswer(), false);
        return shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void vibrationToggleIsStoredAndHonouredAndResetZeroesTheHighScore() {
        FreshService.init();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences preferences = settings.getSharedPreferences(
                settings.getString(R.string.app_preferences), Context.MODE_PRIVATE);
        String vibratorKey = settings.getString(R.string.app_preferences_vibrator);

        // The first click turns vibration off; reading with a default of true means a missing key
        // fails rather than passes.
        settings.findViewById(R.id.settingsUseVibrator).performClick();
        assertFalse(preferences.getBoolean(vibratorKey, true));
        assertFalse(wrongAnswerVibrates());
        // The second click turns it back on; the default of false guards the same way.
        settings.findViewById(R.id.settingsUseVibrator).performClick();
        assertTrue(preferences.getBoolean(vibratorKey, false));
        assertTrue(wrongAnswerVibrates());

        String highScoreKey = settings.getString(R.string.app_preferences_high_score);
        // Seeds 9 so the reset has something to clear; the default of -1 tells a stored 0 from a
        // removed key.
        preferences.edit().putInt(highScoreKey, 9).commit();
        settings.findViewById(R.id.settingsResetHighScore).performClick();
        assertEquals(0, preferences.getInt(highScoreKey, -1));
    }
}
