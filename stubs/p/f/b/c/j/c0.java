// Stand-in for the shrunk name of Play services Tasks' task implementation: holds the result and a queue of
// listeners (b) that run once the result is set; n() runs the queue if the task is already complete.
package p.f.b.c.j;

import com.google.android.gms.tasks.OnSuccessListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class c0<TResult> extends h<TResult> {
    public interface Listener<T> { void a(c0<T> task); }

    public static final class Queue<T> {
        private final List<Listener<T>> listeners = new ArrayList<>();
        public synchronized void b(Listener<T> listener) { listeners.add(listener); }
        synchronized List<Listener<T>> drain() {
            List<Listener<T>> out = new ArrayList<>(listeners);
            listeners.clear();
            return out;
        }
    }

    public final Queue<TResult> b = new Queue<>();
    private boolean complete;
    private TResult result;

    public TResult getResult() { return result; }

    public void setResult(TResult value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        n();
    }

    public void n() {
        synchronized (this) {
            if (!complete) return;
        }
        for (Listener<TResult> l : b.drain()) l.a(this);
    }

    public c0<TResult> d(Executor executor, e<? super TResult> listener) {
        // This task has no failure state, unlike Play services tasks, which can fail.
        b.b(task -> executor.execute(() -> listener.a(task.getResult())));
        n();
        return this;
    }

    @Override
    public c0<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return d(j_2.a, listener::onSuccess);
    }
}
