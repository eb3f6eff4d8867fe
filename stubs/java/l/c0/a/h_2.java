/* Stand-in for Retrofit's RxJava 2 call adapter factory under the short name the app's code calls: hands on to the real one. */
package l.c0.a;

import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class h_2 extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory factory;

    public h_2(Scheduler scheduler, boolean isAsync) {
        this.factory = isAsync ? RxJava2CallAdapterFactory.createAsync()
                : scheduler == null ? RxJava2CallAdapterFactory.create() : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
