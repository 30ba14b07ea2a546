package ed;

import android.util.Log;

public class AppLog {

    public static void b(String message) {
        Log.d("AppLog", message);
    }
}
