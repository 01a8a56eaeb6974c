package dpm.ge.callofduty;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
