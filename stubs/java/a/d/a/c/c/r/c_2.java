/* Stand-in for the Tasks API's task factory under the short name the app's code calls. */
package a.d.a.c.c.r;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class c_2 {
    private c_2() {
    }

    public static <T> Task<T> o(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }

    public static <T> Task<T> v0(T result) {
        return Tasks.forResult(result);
    }
}
