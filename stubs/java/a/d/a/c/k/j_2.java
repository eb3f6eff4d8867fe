/* Stand-in for the Tasks API's executors under the short name the app's code calls. */
package a.d.a.c.k;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class j_2 {
    /** Runs on the main thread. */
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private j_2() {
    }
}
