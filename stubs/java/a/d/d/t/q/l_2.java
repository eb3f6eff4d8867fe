/* Stand-in for Firebase's config value getter under the short name the app's code calls. */
package a.d.d.t.q;

import android.util.Log;

import java.util.regex.Pattern;

public final class l_2 {
    /** Values read as true. */
    public static final Pattern c = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Values read as false. */
    public static final Pattern d = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The activated configs. */
    public final ConfigCacheClient a_5;
    /** The defaults. */
    public final ConfigCacheClient b;

    public l_2(ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.a_5 = activated;
        this.b = defaults;
    }

    /** The key's value in the cache, or null. */
    public static String a(ConfigCacheClient cache, String key) {
        f_2 container = cache.getBlocking();
        return container == null ? null : container.configs.optString(key, null);
    }

    public static void b(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
