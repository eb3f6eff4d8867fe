/* Stand-in for Firebase's remote config component under the short name the app's code calls. */
package a.d.d.t;

import android.content.Context;

public final class o {
    public final Context context;
    private g_2 defaultConfig;

    public o(Context context) {
        this.context = context;
    }

    /** The default remote config, made on first use. */
    public synchronized g_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new g_2(context);
        }
        return defaultConfig;
    }
}
