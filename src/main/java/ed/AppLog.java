/*
 * Writes debug-level messages to Logcat under the tag AppLog.
 */
package ed;

import android.util.Log;

public class AppLog {

    public static void d(String message) {
        Log.d("AppLog", message);
    }
}
