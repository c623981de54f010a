package com.valvotec.georo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        settings.findViewById(R.id.settingsBuy).performClick();
        assertFalse(service.isPremium());

        settings.mHelper = new PaidIabHelper(settings);
        settings.findViewById(R.id.settingsBuy).performClick();
        assertTrue(service.isPremium());
    }
}
