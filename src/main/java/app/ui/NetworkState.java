/*
 * Pairs a Status with an optional message and compares by value; the three constants are
 * ready-made states with no message.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {
    public static final Companion companion = new Companion(null);
    public static final NetworkState FAILED = new NetworkState(Status.FAILED, null, 2);
    public static final NetworkState RUNNING = new NetworkState(Status.RUNNING, null, 2);
    public static final NetworkState SUCCESS = new NetworkState(Status.SUCCESS, null, 2);
    public final Status status;
    public final String message;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Bit 2 of defaults means the message was left out, so it becomes null whatever was passed:
     * (FAILED, "x", 2) gives a null message, while (FAILED, "x", 0) keeps "x".
     */
    public NetworkState(Status status, String message, int defaults) {
        int messageDefaulted = defaults & 2;
        this.status = status;
        this.message = messageDefaulted != 0 ? null : message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NetworkState) {
                NetworkState networkState = (NetworkState) obj;
                // Two states are equal when both status and message match, nulls included;
                // hashCode combines the same two fields, so equal states hash alike.
                if (Intrinsics.areEqual(this.status, networkState.status) && Intrinsics.areEqual(this.message, networkState.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        // Example: a status hash of h and a null message give h * 31; a null status counts as 0.
        int hashCode = (status != null ? status.hashCode() : 0) * 31;
        String str = this.message;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NetworkState(status=");
        builder.append(this.status);
        builder.append(", msg=");
        return builder.append(this.message).append(")").toString();
    }
}
