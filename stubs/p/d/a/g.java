// Stand-in for the shrunk name of the Runnable Glide's submit() posts to the main thread: starts the request there.
package p.d.a;

public final class g implements Runnable {
    private final h<?> request;
    private final p.d.a.q.c_2<?> target;

    public g(h<?> request, p.d.a.q.c_2<?> target) {
        this.request = request;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public void run() {
        ((h) request).e(target, target, request.j);
    }
}
