/*
 * Acts as a two-argument Kotlin function over a Context and an Intent. Each call rejects null
 * arguments, then starts a LoadBookmarksCoroutine in the owning fragment's coroutine scope and
 * returns Unit.
 */
package app.bookmark;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookmarkIntentReceiver extends Lambda<Unit> implements Function2<Context, Intent, Unit> {
        public BookmarkIntentReceiver(BookmarkFragment owner) {
            // super(2) records the function's arity, matching the two parameters of invoke.
            super(2);
            this.owner = owner;
        }

        @Override public Unit invoke(Context context, Intent intent) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            if (intent == null) {
                Intrinsics.checkNotNullParameter(null, "intent");
                throw null;
            }

            // launch does not wait for the load; the coroutine runs in the fragment's scope with
            // default start and no added context elements.
            BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBookmarksCoroutine(owner, null));

            return Unit.INSTANCE;
        }

        public final BookmarkFragment owner;
    }
