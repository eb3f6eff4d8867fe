/* Stand-in for Retrofit under the short name the app's code calls: builds the real Retrofit. */
package l;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class z {
    public final Retrofit retrofit;
    /** Whether service methods are validated eagerly. */
    public final boolean f;

    public z(OkHttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories, List<CallAdapter.Factory> callAdapterFactories,
             Executor callbackExecutor, boolean validateEagerly) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl).validateEagerly(validateEagerly);
        converterFactories.forEach(builder::addConverterFactory);
        callAdapterFactories.forEach(builder::addCallAdapterFactory);
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        this.retrofit = builder.build();
        this.f = validateEagerly;
    }

    /** The real Retrofit loads every service method itself when it validates eagerly. */
    public void b(Method method) {
    }
}
