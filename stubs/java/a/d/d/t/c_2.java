/* Stand-in for Firebase's activation under the short name the app's code calls: a newer fetched config becomes the active one. */
package a.d.d.t;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 implements SuccessContinuation<Object, Boolean> {
    public final g_2 remoteConfig;

    public c_2(g_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        a.d.d.t.q.f_2 fetched = remoteConfig.g.f.getBlocking();
        a.d.d.t.q.f_2 active = remoteConfig.h.a_5.getBlocking();
        if (fetched == null || (active != null && fetched.fetchTime <= active.fetchTime)) {
            return Tasks.forResult(false);
        }
        // Firebase clears the fetched cache after activating; this stub keeps it.
        remoteConfig.h.a_5.e(fetched);
        return Tasks.forResult(true);
    }
}
