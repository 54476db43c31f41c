// Stand-in for the shrunk name of Play services Tasks' Task.
package p.f.b.c.j;

import com.google.android.gms.tasks.Task;

public abstract class h<TResult> extends Task<TResult> { }
