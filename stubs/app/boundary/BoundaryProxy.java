// Stand-in for androidx.webkit's boundary glue: a proxy of the boundary interface over a handler.
package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class BoundaryProxy {

    public static Object wrap(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryProxy.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
