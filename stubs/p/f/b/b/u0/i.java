// Stand-in for the shrunk name of ExoPlayer's AudioAttributes: content type, flags and usage.
package p.f.b.b.u0;

public final class i {
    public final int a;
    public final int b;
    public final int c;

    public i(int contentType, int flags, int usage, Object syntheticMarker) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
    }
}
