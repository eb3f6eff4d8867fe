/* Stand-in for Retrofit's service proxy under the short name the app's code calls: calls the real Retrofit's service. */
package l;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class y implements InvocationHandler {
    private final Object service;

    public y(z retrofit, Class<?> serviceClass) {
        this.service = retrofit.retrofit.create(serviceClass);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
