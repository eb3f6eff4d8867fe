/* Stand-in for Firebase's config cache: one config container, kept in a preferences file. */
package a.d.d.t.q;

import a.d.a.c.k.f0;
import a.d.a.c.k.h_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigCacheClient {
    private final SharedPreferences store;

    public ConfigCacheClient(Context context, String name) {
        this.store = context.getSharedPreferences("remote_config_" + name, Context.MODE_PRIVATE);
    }

    /** Puts the container in the cache. */
    public h_2<f_2> e(f_2 container) {
        // Keeps only configs and fetch time; Firebase's container also carries A/B testing
        // experiments.
        store.edit().putString("configs", container.configs.toString()).putLong("fetch_time", container.fetchTime).apply();
        return new f0<>(Tasks.forResult(container));
    }

    /** Gets the cached container, null when there is none. */
    public h_2<f_2> b() {
        return new f0<>(Tasks.forResult(getBlocking()));
    }

    public f_2 getBlocking() {
        String configs = store.getString("configs", null);
        try {
            return configs == null ? null : new f_2(new JSONObject(configs), store.getLong("fetch_time", 0L));
        } catch (JSONException e) {
            return null;
        }
    }
}
