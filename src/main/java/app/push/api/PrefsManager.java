/*
 * Wraps one private SharedPreferences file; other classes read and write the url and referrer keys
 * directly through preferences.
 */
package app.push.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings: the first-launch flag and the links the web screen opens. */
public final class PrefsManager {
    public final SharedPreferences preferences;
    public final String urlKey = "url";
    public final String referrerKey = "referrer";
    private static final String FIRST_LAUNCH_KEY = "first_launch";

    public PrefsManager(Context context) {
        this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public final boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is stored.
        return preferences.getBoolean(FIRST_LAUNCH_KEY, true);
    }

    public final void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean(FIRST_LAUNCH_KEY, firstLaunch).apply();
    }
}
