// Stand-in for the shrunk name of Firebase Messaging's unsubscribe continuation: once the instance id is
// known, removes the topic from the subscriptions and answers with a completed task.
package p.f.c.p;

import com.google.firebase.messaging.FirebaseMessaging;
import p.f.b.c.j.c0;

public final class r_2 {
    private final String topic;
    public r_2(String topic) { this.topic = topic; }

    public c0<Void> a(f instanceId) {
        return FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
