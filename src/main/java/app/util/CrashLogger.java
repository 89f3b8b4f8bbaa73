/*
 * Sends text to the Android log under one tag: logMessage at info level, recordCrash at error
 * level.
 */
package app.util;

import android.util.Log;

/** Writes the app's diagnostic lines and recorded crashes to the Android log. */
public class CrashLogger {

    private static final String TAG = "CrashLogger";
    private static volatile CrashLogger instance;

    private CrashLogger() {}

    public static synchronized CrashLogger getInstance() {
        if (instance == null) {
            instance = new CrashLogger();
        }
        return instance;
    }

    public void logMessage(String message) {
        // valueOf makes a null message appear in the log as "null".
        Log.i(TAG, String.valueOf(message));
    }

    public void recordCrash(String crash) {
        Log.e(TAG, String.valueOf(crash));
    }
}
