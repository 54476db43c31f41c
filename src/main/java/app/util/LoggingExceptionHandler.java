package app.util;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

import u.n.f;

public final class LoggingExceptionHandler extends u.n.a implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(f.b key) {
        super(key);
    }

    @Override
    public void handleException(f context, Throwable exception) {
        // The full stack trace is logged first. The same exception is then rethrown unchanged, so
        // the failure still propagates.
        Log.println(Log.ERROR, "CoroutineException", Log.getStackTraceString(exception));
        throw sneakyThrow(exception);
    }

    // Rethrows any throwable without declaring it, as Kotlin code may.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
