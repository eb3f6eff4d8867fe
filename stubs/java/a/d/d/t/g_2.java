/* Stand-in for Firebase's remote config under the short name the app's code calls: its caches, fetch handler and getter. */
package a.d.d.t;

import a.d.d.t.q.ConfigCacheClient;
import a.d.d.t.q.k_2;
import a.d.d.t.q.l_2;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class g_2 {
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();

    public final Context a;
    public final Executor c = BACKGROUND;
    /** The defaults. */
    public final ConfigCacheClient f;
    public final k_2 g;
    public final l_2 h;

    public g_2(Context context) {
        this.a = context;
        this.f = new ConfigCacheClient(context, "defaults");
        this.g = new k_2(context, c, new ConfigCacheClient(context, "fetch"));
        this.h = new l_2(new ConfigCacheClient(context, "activate"), f);
    }
}
