/* Stand-in for Firebase's step that drops a task's result, under the short name the app's code calls. */
package a.d.d.t;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements SuccessContinuation<Object, Void> {
    public static final a_2 a_5 = new a_2();

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
