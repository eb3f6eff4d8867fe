/* Stand-in for the Tasks API's task type under the short name the app's code calls; f0 is its implementation. */
package a.d.a.c.k;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class h_2<T> {
    /** Whether the task completed successfully. */
    public abstract boolean j();

    /** The task's result. */
    public abstract T h();

    /** Continues with the task that the continuation returns, run on the executor. */
    public abstract <R> h_2<R> f(Executor executor, Continuation<T, Task<R>> continuation);
}
