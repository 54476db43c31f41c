// Stand-in for the shrunk name of Glide's Target.
package p.d.a.q.h;

public interface h<R> { }
