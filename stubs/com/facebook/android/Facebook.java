/*
 * STAND-IN for the Facebook SDK's Facebook class (sign-in and sharing are not rebuilt here).
 * authorize completes at once with a token of its own; dialog logs its action and parameters,
 * publishes nothing and reports completion.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Facebook {
    public static final String TAG = "FacebookStandIn";
    private static final long TOKEN_LIFETIME_MS = 60L * 60L * 1000L;

    private final String appId;
    private String accessToken;
    private long accessExpires;

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    public Facebook(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    /**
     * A token is valid while it is set and not past its expiry (0: no expiry).
     */
    public boolean isSessionValid() {
        return accessToken != null
                && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        accessToken = "stand-in-token-" + appId + "-" + System.currentTimeMillis();
        accessExpires = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        Log.d(TAG, "authorized for " + String.join(",", permissions));
        listener.onComplete(new Bundle());
    }

    /**
     * Nothing is pending here: authorize completes before it returns.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        StringBuilder text = new StringBuilder("dialog " + action);
        for (String key : parameters.keySet()) {
            text.append('\n').append(key).append('=').append(parameters.getString(key));
        }
        Log.d(TAG, text.toString());
        listener.onComplete(new Bundle());
    }
}
