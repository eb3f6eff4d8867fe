/* Stand-in for Firebase's config fetch handler under the short name the app's code calls: fetches from the config server that the remoteconfig.url system property names. */
package a.d.d.t.q;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class k_2 {
    /** The default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 43200L;

    public final Executor c;
    /** The fetched configs. */
    public final ConfigCacheClient f;
    public final Metadata h;

    public k_2(Context context, Executor executor, ConfigCacheClient fetched) {
        this.c = executor;
        this.f = fetched;
        this.h = new Metadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
    }

    /** Fetches unless the cached fetch is younger than the minimum interval. */
    public static Task<f_2> b(k_2 handler, long minimumFetchIntervalInSeconds, Task<f_2> cached) {
        f_2 container = cached.isSuccessful() ? cached.getResult() : null;
        // Age comes from the container's fetch time, with no throttling; Firebase uses its
        // metadata's last successful fetch time and backs off when throttled.
        if (container != null && System.currentTimeMillis() - container.fetchTime < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(container);
        }
        return Tasks.call(handler.c, () -> {
            f_2 fetched = fetch();
            // Nothing is written to the metadata, unlike Firebase, which records each fetch's
            // status and time there.
            handler.f.e(fetched);
            return fetched;
        });
    }

    /** Asks the config server for a JSON object of key/value strings. */
    public static f_2 fetch() throws IOException, JSONException {
        String url = System.getProperty("remoteconfig.url");
        if (url == null) {
            throw new IOException("No config server: set the remoteconfig.url system property");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream body = connection.getInputStream()) {
            f_2.b_2 builder = f_2.b();
            builder.a_5 = new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            builder.fetchTime = System.currentTimeMillis();
            return builder.a();
        } finally {
            connection.disconnect();
        }
    }

    public static final class Metadata {
        public final SharedPreferences a;

        public Metadata(SharedPreferences preferences) {
            this.a = preferences;
        }
    }
}
