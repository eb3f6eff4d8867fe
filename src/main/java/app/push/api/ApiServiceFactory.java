package app.push.api;

import app.main.web.push.api.service.PushService;

import i.a0;
import i.e0;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.b0;
import l.u;
import l.y;
import l.z;

/**
 * {@link PushService} factory.
 */
public final class ApiServiceFactory<V> implements Callable {
    public final ApiConfig config;

    @Override
    public Object call() {
        e0.a_2 builder = new e0.a_2();

        builder.s = i.p0.c_2.d("timeout", 30000L, TimeUnit.MILLISECONDS);
        builder.t_2 = i.p0.c_2.d("timeout", 30000L, TimeUnit.MILLISECONDS);
        builder.u_2 = i.p0.c_2.d("timeout", 30000L, TimeUnit.MILLISECONDS);
        e0 okClient = new e0(builder);

        u platform = u.a;
        ArrayList converterFactories = new ArrayList();
        ArrayList callbackAdapterFactories = new ArrayList();
        String baseUrl = this.config.baseUrl;
        b0.b(baseUrl, "baseUrl == null");

        a0.a_2 urlBuilder = new a0.a_2();
        urlBuilder.d(null, baseUrl);
        a0 urlObject = urlBuilder.a();
        b0.b(urlObject, "baseUrl == null");
        if (!"".equals(urlObject.g.get(urlObject.g.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + urlObject);
        }
        b0.b(okClient, "client == null");
        b0.b(okClient, "factory == null");

        a.d.e.j_2 gson = new a.d.e.j_2();
        l.d0.a.a_2 gsonConverterFactory = new l.d0.a.a_2(gson);
        b0.b(gsonConverterFactory, "factory == null");
        converterFactories.add(gsonConverterFactory);
        l.c0.a.h_2 rxCallAdapterFactory = new l.c0.a.h_2(null, false);
        b0.b(rxCallAdapterFactory, "factory == null");
        callbackAdapterFactories.add(rxCallAdapterFactory);

        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList(callbackAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));

        int factoriesSize = converterFactories.size() + 1;
        factoriesSize = platform.d() + factoriesSize;

        ArrayList allConverterFactories = new ArrayList(factoriesSize);
        allConverterFactories.add(new l.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List callAdapterFactories = Collections.unmodifiableList(adapterFactories);

        z retrofit = new z(okClient, urlObject, converters, callAdapterFactories, callbackExecutor, false);
        Class retrofitServiceClass = PushService.class;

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

        return (PushService) Proxy.newProxyInstance(retrofitServiceClass.getClassLoader(),
                new Class[]{retrofitServiceClass},
                new y(retrofit, retrofitServiceClass));
    }


    public ApiServiceFactory(ApiConfig config) {
        this.config = config;
    }
}
