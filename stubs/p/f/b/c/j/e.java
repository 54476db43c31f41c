// Stand-in for the shrunk name of Play services Tasks' OnSuccessListener: a(result) is onSuccess.
package p.f.b.c.j;

public interface e<TResult> {
    void a(TResult result);
}
