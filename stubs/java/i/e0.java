/* Stand-in for OkHttp's client under the short name the app's code calls: builds the real OkHttpClient. */
package i;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class e0 {
    public final OkHttpClient client;

    public e0(a_2 builder) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.s, TimeUnit.MILLISECONDS)
                .readTimeout(builder.t_2, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.u_2, TimeUnit.MILLISECONDS)
                .build();
    }

    public static final class a_2 {
        /** Connect, read and write timeouts in milliseconds. */
        public int s = 10000;
        public int t_2 = 10000;
        public int u_2 = 10000;
    }
}
