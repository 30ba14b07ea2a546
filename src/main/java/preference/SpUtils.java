package preference;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings. init runs once at start, in the Application. */
public class SpUtils {

    /**
     * Null until init runs, so getInstance returns null if it is called before init.
     */
    private static SpUtils instance;
    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences("sp_band", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Only the application context is kept, so the singleton holds on to no activity.
        instance = new SpUtils(context.getApplicationContext());
    }

    public static SpUtils getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getString right
        // after it already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
