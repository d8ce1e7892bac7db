// Stand-in for the reflection layer's MethodCall, which can't be had here: only the members the
// stubs and the example call.
package org.objectweb.proactive.core.mop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * A reified call: the method and its arguments, to be executed on a target object.
 */
public class MethodCall {

    private final Method method;
    private final Object[] args;

    private MethodCall(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public static MethodCall getMethodCall(Method method, Object[] args, Map genericTypesMapping) {
        return new MethodCall(method, args);
    }

    /**
     * Invokes the method on target; an exception the method throws reaches the caller as itself.
     */
    public Object execute(Object target) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw MethodCall.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
