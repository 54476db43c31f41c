// Stand-in for the shrunk name of Play services Tasks' success-continuation listener: when the source task
// completes, runs the continuation on the executor and completes the result task with the continuation's task.
package p.f.b.c.j;

import java.util.concurrent.Executor;

public final class x_2<TResult, TContinuationResult> implements c0.Listener<TResult> {
    private final Executor executor;
    private final p.f.c.p.r_2 continuation;
    private final c0<TContinuationResult> resultTask;

    public x_2(Executor executor, p.f.c.p.r_2 continuation, c0<TContinuationResult> resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(c0<TResult> task) {
        executor.execute(() -> {
            c0<TContinuationResult> next = (c0<TContinuationResult>) continuation.a((p.f.c.p.f) task.getResult());
            // Only success is forwarded; Play services also forwards failure.
            next.d(Runnable::run, resultTask::setResult);
        });
    }
}
