/*
 * STAND-IN for the Flurry analytics agent, which no registry here serves.
 * It sends nothing: it only logs the events the app reports.
 */
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        Log.d("FlurryStandIn", "event " + eventId);
    }
}
