// Stand-in for Firebase Messaging: no push server can be had, so topic subscriptions are kept in this process
// and each call answers with a task that completes on the main looper.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import p.f.b.c.j.c0;
import p.f.c.p.f;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    /** The instance-id task (shrunk name c). */
    public final c0<f> c = new c0<>();

    private FirebaseMessaging() { c.setResult(new f("local")); }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public c0<Void> subscribeToTopic(String topic) {
        // Topics are kept only in this process; Firebase sends the subscription to its server.
        topics.add(topic);
        c0<Void> task = new c0<>();
        // This task always succeeds; the real one can fail, for example without a network.
        complete(task, null);
        return task;
    }

    public c0<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        c0<Void> task = new c0<>();
        complete(task, null);
        return task;
    }

    public Set<String> getSubscribedTopics() { return new LinkedHashSet<>(topics); }

    private static <T> void complete(c0<T> task, T result) {
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(result));
    }
}
