/* Stand-in for the Amplitude client's worker thread under the short name the app's code calls. */
package a.b.a;

import android.os.Handler;
import android.os.HandlerThread;

public final class v extends HandlerThread {
    public Handler b;

    public v(String name) {
        super(name);
    }

    /** Starts the thread once and makes its handler ready. */
    public synchronized void b() {
        if (b == null) {
            start();
            b = new Handler(getLooper());
        }
    }
}
