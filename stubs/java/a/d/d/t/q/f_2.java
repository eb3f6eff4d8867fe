/* Stand-in for Firebase's config container under the short name the app's code calls: key/value configs and when they were fetched. */
package a.d.d.t.q;

import org.json.JSONObject;

public final class f_2 {
    public final JSONObject configs;
    /** Milliseconds since the epoch; 0 for defaults. */
    public final long fetchTime;

    public f_2(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static final class b_2 {
        /** The configs. */
        public JSONObject a_5 = new JSONObject();
        public long fetchTime;

        public f_2 a() {
            return new f_2(a_5, fetchTime);
        }
    }
}
