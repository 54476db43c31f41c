// Stand-in for Firebase Messaging's RemoteMessage: a push message with its sender, data payload and
// optional notification payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    /**
     * Holds only a title and a body, while Firebase's Notification also carries fields such as
     * icon, tag, color and click action.
     */
    public static final class Notification {
        private final String title;
        private final String body;
        public Notification(String title, String body) { this.title = title; this.body = body; }
        public String getTitle() { return title; }
        public String getBody() { return body; }
        @Override public String toString() { return "Notification{title=" + title + ", body=" + body + "}"; }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    public String getFrom() { return from; }
    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }
}
