/*
 * Wraps Android debug logging behind a fixed log-level check.
 */
package com.valvotec.georo;

import android.util.Log;

public class Debug {

    public static final int Prod = 1;
    public static final int LogAll = 10; // print log messages for all the activities
    /**
     * Both branches yield LogAll, so d always logs under the tag app.
     */
    public static final int LogLevel = Prod == 1 ? LogAll : LogAll;

    public static void d(String logMessage) {
        if (LogLevel == LogAll)
            Log.d("app", logMessage);
    }

    /**
     * Analytics events are sent only in production builds, that is while Prod is 1.
     */
    public static boolean isProduction() {
        return Prod == 1;
    }
}
