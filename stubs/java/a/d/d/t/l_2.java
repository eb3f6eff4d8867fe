/* Stand-in for Firebase's remote config settings under the short name the app's code calls. */
package a.d.d.t;

import a.d.d.t.q.k_2;

public final class l_2 {
    public final long minimumFetchIntervalInSeconds;

    public l_2(b_2 builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.c;
    }

    public static final class b_2 {
        /** The minimum fetch interval in seconds. */
        public long c = k_2.j;
    }
}
