/* Stand-in for the Tasks API's failure registration: calls its listener when the task failed. */
package a.d.a.c.k;

public final class w<T> extends v<T> {
    public w(java.util.concurrent.Executor executor, d_2 listener) {
        super(executor, task -> {
            Exception failure = ((f0<T>) task).a.getException();
            if (failure != null) {
                listener.d(failure);
            }
        });
    }
}
