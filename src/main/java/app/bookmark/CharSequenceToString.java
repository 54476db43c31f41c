/*
 * Supplies one shared RxJava function that casts each item to CharSequence and returns its String
 * form.
 */
package app.bookmark;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/** Maps a CharSequence to its String value. */
public final class CharSequenceToString<T, R> implements Function<T, R> {
    public static final CharSequenceToString INSTANCE = new CharSequenceToString<>();
    @Override
    public final R apply(T t) {
        // An item that is not a CharSequence fails here with a ClassCastException.
        CharSequence it = (CharSequence)t;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "t");
            throw null;
        }

        return (R)it.toString();
    }
}
