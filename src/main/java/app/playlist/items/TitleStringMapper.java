/*
 * RxJava mapper from a CharSequence to its String, shared through one static instance; any other
 * input type fails the cast with ClassCastException.
 */
package app.playlist.items;

import io.reactivex.functions.Function;

public final class TitleStringMapper<T, R> implements Function<Object, Object> {
    public static final TitleStringMapper instance;

    @Override
    public Object apply(Object value) {
        CharSequence text = (CharSequence) value;
        return text.toString();
    }

    static {
        instance = new TitleStringMapper<>();
    }
}
