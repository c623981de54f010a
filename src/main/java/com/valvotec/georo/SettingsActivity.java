/*
 * Lets the player toggle vibration, reset the stored high score and start an in-app purchase of
 * no_ads. Each preference change is committed to the shared app preferences file and then followed
 * by a backup request. The billing helper is created and set up in onCreate and disposed in
 * onDestroy, and buy relies on it.
 */
package com.valvotec.georo;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import service.Service;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

public final class SettingsActivity extends Activity {

	private CheckBox vibrator;
	private SharedPreferences settings;
    IabHelper mHelper;

	@Override
	public void onDestroy() {
        // very important:
        if (mHelper != null) mHelper.dispose();
        // Clearing the field after dispose stops a disposed helper from being reused.
        mHelper = null;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        // Setup reports through this callback, and a failed result is only logged.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Debug.d("Problem setting up In-app Billing: " + result);
                }
            }
        });

		this.settings = getSharedPreferences(getResources().getString(R.string.app_preferences), MODE_PRIVATE);
		
		vibrator = (CheckBox) findViewById(R.id.settingsUseVibrator);
		String vibrator_key = getResources().getString(R.string.app_preferences_vibrator);
		// Vibration defaults to on when the key has never been written.
		vibrator.setChecked(settings.getBoolean(vibrator_key, true));

        vibrator.setTypeface(Service.getInstance().getFont());
	}

	public void toggleVibrator(View view) {
		String vibrator_key = getResources().getString(R.string.app_preferences_vibrator);
		SharedPreferences.Editor edit = settings.edit();
		edit.putBoolean(vibrator_key, vibrator.isChecked());
		edit.commit();

        requestBackup(this);
	}

    /**
     * dataChanged asks Android's backup service to schedule a backup; it does not back up
     * immediately.
     */
    public static void requestBackup(Context c) {
        BackupManager bm = new BackupManager(c);
        bm.dataChanged();
    }

    public void goToMainMenu(View view) {
		finish();
	}

	/**
	 * Writes 0 instead of removing the key. Because ScoreActivity compares the stored value
	 * against the game score, any later score above 0 becomes the new high score.
	 */
	public void resetHighScore(View view) {
		SharedPreferences.Editor edit = settings.edit();
		String hiscore_key = getResources().getString(R.string.app_preferences_high_score);
		edit.putInt(hiscore_key, 0);
		edit.commit();

        requestBackup(this);
	}

    public void buy(View view) {
        // 10001 is the request code the purchase result returns under, and the last argument is
        // the developer payload.
        mHelper.launchPurchaseFlow(this, "no_ads", 10001, mPurchaseFinishedListener,
                "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
    }

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Debug.d("Error purchasing: " + result);
            } else if (purchase.getSku().equals(Service.SKU_NO_ADS)) {
                Service.getInstance().setPremium(true);
            }
        }
    };

}
