/*
 * Reports coroutine exceptions to the platform's uncaught-exception pre-handler, but only on API
 * 26 and 27. handleException asks findPreHandler for a public static Thread method that returns
 * that pre-handler. It invokes the method and passes the throwable and the current thread to the
 * handler it gets back. The reflective lookup is done once and its outcome is stored in
 * _preHandler, which holds the object itself until a result exists.
 */
package app.coroutines;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import contexts.AbstractCoroutineContextElement;
import handlers.CoroutineExceptionHandler;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Cached result of {@code findPreHandler()}:
     * - Method instance: handler found
     * - null: handler not found
     * - `this`: not yet initialized
     */
    private volatile Object _preHandler = this;

    public ReflectiveExceptionHandler() {
        // Registers the element under the handler key, so a lookup of that key in a coroutine
        // context finds this object.
        super(CoroutineExceptionHandler.Key);
    }

    private Method findPreHandler() {
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            return (Method)preHandler;
        }

        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            boolean isPublic = Modifier.isPublic(method.getModifiers());
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            // handleException calls invoke(null), which needs a static method, so a method that is
            // not public and static is treated as absent.
            boolean canUse = isPublic && isStatic;
            if (canUse) {
                preHandler = method;
            } else {
                preHandler = null;
            }
        } catch (Throwable throwable) {
            // Any lookup failure, such as the method not existing, is stored as null so the lookup
            // is not repeated.
            preHandler = null;
        }

        this._preHandler = preHandler;

        return (Method)preHandler;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // The pre-handler is only consulted on API 26 and 27
        int sdk = Build.VERSION.SDK_INT;
        if (!(26 <= sdk && sdk < 28)) {
            return;
        }

        Method preHandlerMethod = findPreHandler();

        Object preHandler = (preHandlerMethod == null) ? null : preHandlerMethod.invoke(null);

        // If the invoke result is null or not a handler, the exception is not reported.
        Thread.UncaughtExceptionHandler handler = (preHandler instanceof Thread.UncaughtExceptionHandler)
                ? (Thread.UncaughtExceptionHandler)preHandler : null;
        if (handler != null) {
            Thread currentThread = Thread.currentThread();

            handler.uncaughtException(currentThread, throwable);
        }
    }
}
