/*
 * Coroutine exception handler that writes the full stack trace to the error log under the tag
 * CoroutineException, then rethrows the same throwable.
 */
package app.util;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its handler.
        this(CoroutineExceptionHandler.Key);
    }

    public LoggingExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.println(Log.ERROR, "CoroutineException", Log.getStackTraceString(exception));
        throw sneakyThrow(exception);
    }

    // Rethrows any throwable without declaring it, as Kotlin code may.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions pass through unwrapped; the method
        // never returns normally.
        throw (T) thrown;
    }
}
