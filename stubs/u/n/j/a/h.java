// Stand-in for the shrunk name of kotlin.coroutines.jvm.internal.SuspendLambda: f = create, g = invokeSuspend.
package u.n.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import u.n.d;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h extends SuspendLambda implements d {
    public h(int arity, d completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract d<?> f(Object value, d<?> completion);

    public abstract Object g(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) f(value, completion instanceof d ? (d) completion : new Completion(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return g(result);
    }

    // kotlin.ResultKt.throwOnFailure, which Kotlin code cannot name (the shared ob2.d1 hands on to it).
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    private static final class Completion implements d, Continuation<Object> {
        private final Continuation<Object> completion;

        Completion(Continuation<?> completion) {
            this.completion = (Continuation<Object>) completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
