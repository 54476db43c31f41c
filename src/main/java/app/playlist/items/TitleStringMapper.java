package app.playlist.items;

public final class TitleStringMapper<T, R> implements s.b.l.c_2<T, R> {
    public static final TitleStringMapper instance;

    @Override
    public Object f(Object value) {
        // The cast throws on a value that is not a CharSequence; a null value throws on toString.
        CharSequence text = (CharSequence) value;
        return text.toString();
    }

    static {
        // Stateless, so one shared instance is reused for all element types.
        instance = new TitleStringMapper<>();
    }
}
