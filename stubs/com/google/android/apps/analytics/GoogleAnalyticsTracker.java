/*
 * STAND-IN for the Google Analytics tracker of the analytics SDK, which no registry here serves.
 * It sends nothing: it only logs the calls the app makes.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
    private static final String TAG = "AnalyticsStandIn";
    private static GoogleAnalyticsTracker instance;

    public static GoogleAnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker();
        }
        return instance;
    }

    public void start(String accountId, int dispatchPeriod, Context context) {
        Log.d(TAG, "start " + accountId + ", dispatch every " + dispatchPeriod + " s");
    }

    public void trackPageView(String pageUrl) {
        Log.d(TAG, "page view " + pageUrl);
    }
}
