/* Stand-in for the Tasks API's completion registration: calls its listener on its executor unless cancelled. */
package a.d.a.c.k;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class v<T> implements OnCompleteListener<T> {
    public final Executor a;
    public final c_2<T> b;
    public volatile boolean c;

    public v(Executor executor, c_2<T> listener) {
        this.a = executor;
        this.b = listener;
    }

    @Override
    public void onComplete(Task<T> task) {
        a.execute(() -> {
            if (!c) {
                b.a(new f0<>(task));
            }
        });
    }
}
