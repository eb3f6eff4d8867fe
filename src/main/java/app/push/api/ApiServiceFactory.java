/*
 * Builds a new PushService on every call. It creates an OkHttp client with 30-second timeouts and
 * validates the base URL. It then collects the converter and call-adapter factories, Gson and
 * RxJava2 plus platform entries, and passes them with the client and URL to z. The interface is
 * checked, optionally run through z's per-method step, and returned as a dynamic proxy. Being a
 * Callable lets PushRegistrar create the service lazily on the IO thread.
 */
package app.push.api;

import app.main.web.push.api.service.PushService;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import l.b0;
import l.u;
import l.y;
import l.z;

/**
 * {@link PushService} factory.
 */
public final class ApiServiceFactory implements Callable {
    public final ApiConfig config;

    @Override
    public Object call() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 30000 ms is 30 seconds, applied alike to connect, read and write.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        OkHttpClient okClient = builder.build();

        u platform = u.a;
        ArrayList converterFactories = new ArrayList();
        ArrayList callbackAdapterFactories = new ArrayList();
        String baseUrl = this.config.baseUrl;
        b0.b(baseUrl, "baseUrl == null");

        HttpUrl urlObject = HttpUrl.get(baseUrl);
        b0.b(urlObject, "baseUrl == null");
        if (!"".equals(urlObject.pathSegments().get(urlObject.pathSegments().size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + urlObject);
        }
        b0.b(okClient, "client == null");
        b0.b(okClient, "factory == null");

        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        b0.b(gsonConverterFactory, "factory == null");
        converterFactories.add(gsonConverterFactory);
        RxJava2CallAdapterFactory rxCallAdapterFactory = RxJava2CallAdapterFactory.create();
        b0.b(rxCallAdapterFactory, "factory == null");
        callbackAdapterFactories.add(rxCallAdapterFactory);

        Executor callbackExecutor = platform.b();
        // The RxJava2 factory is placed ahead of the platform entries, so it stays first in the
        // list.
        ArrayList adapterFactories = new ArrayList(callbackAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));

        // Capacity counts the converters, one extra for the leading l.a_2 entry and platform.d();
        // one Gson factory gives 2 plus platform.d().
        int factoriesSize = converterFactories.size() + 1;
        factoriesSize = platform.d() + factoriesSize;

        ArrayList allConverterFactories = new ArrayList(factoriesSize);
        allConverterFactories.add(new l.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        // Both lists are wrapped unmodifiable before they reach z.
        List converters = Collections.unmodifiableList(allConverterFactories);
        List callAdapterFactories = Collections.unmodifiableList(adapterFactories);

        z retrofit = new z(okClient, urlObject, converters, callAdapterFactories, callbackExecutor, false);
        Class retrofitServiceClass = PushService.class;

        // Proxy.newProxyInstance accepts only interfaces, so a class here would fail.
        if (!retrofitServiceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (retrofitServiceClass.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        if (retrofit.f) {
            u platform2 = u.a;
            for (Method method : retrofitServiceClass.getDeclaredMethods()) {
                if (!platform2.f(method)) {
                    retrofit.b(method);
                }
            }
        }

        // Every PushService method call goes to the invocation handler y, built from this z and
        // the interface.
        return (PushService) Proxy.newProxyInstance(retrofitServiceClass.getClassLoader(),
                new Class[]{retrofitServiceClass},
                new y(retrofit, retrofitServiceClass));
    }


    public ApiServiceFactory(ApiConfig config) {
        this.config = config;
    }
}
