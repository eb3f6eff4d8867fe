/* Stand-in for Retrofit's platform under the short name the app's code calls. The real Retrofit that z builds adds its platform's own defaults, so none are given here. */
package l;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class u {
    public static final u a = new u();

    /** No callback executor: callbacks run where the call completes. */
    public Executor b() {
        return null;
    }

    public List<CallAdapter.Factory> a(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public List<Converter.Factory> c() {
        return Collections.emptyList();
    }

    public int d() {
        return 0;
    }

    public boolean f(Method method) {
        return method.isDefault();
    }
}
