/* Stand-in for the Tasks API's task under the short name the app's code calls: hands on to a play-services task. */
package a.d.a.c.k;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class f0<T> extends h_2<T> {
    public final Task<T> a;
    /** The listener queue. */
    public final q b = new q();

    public f0(Task<T> task) {
        this.a = task;
    }

    @Override
    public boolean j() {
        return a.isSuccessful();
    }

    @Override
    public T h() {
        return a.getResult();
    }

    @Override
    public <R> h_2<R> f(Executor executor, Continuation<T, Task<R>> continuation) {
        return new f0<>(a.continueWithTask(executor, continuation));
    }

    /** Continues with the task that the continuation returns for a successful result; a failure passes on. */
    public <R> f0<R> k(Executor executor, SuccessContinuation<T, R> continuation) {
        return new f0<>(a.onSuccessTask(executor, continuation));
    }

    public f0<T> b(Executor executor, c_2<T> listener) {
        b.b(new v<>(executor, listener));
        return this;
    }

    /** Listeners added to a completed play-services task already run at once; nothing is left to flush. */
    public void o() {
    }

    public final class q {
        public void b(v<T> registration) {
            a.addOnCompleteListener(Runnable::run, registration);
        }
    }

    /** Cancels the registrations it is given when the activity stops. */
    public static final class a_2 implements LifecycleEventObserver {
        public final List<v<?>> a = new ArrayList<>();

        public static a_2 f(LifecycleOwner activity) {
            a_2 binding = new a_2();
            activity.getLifecycle().addObserver(binding);
            return binding;
        }

        public void g(v<?> registration) {
            a.add(registration);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_STOP) {
                for (v<?> registration : a) {
                    registration.c = true;
                }
                a.clear();
            }
        }
    }
}
