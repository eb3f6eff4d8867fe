/* Stand-in for OkHttp's utilities under the short name the app's code calls. */
package i.p0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class c_2 {
    private c_2() {
    }

    /** The duration in milliseconds, checked as OkHttp checks timeouts. */
    public static int d(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
