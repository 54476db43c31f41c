/*
 * Turns a millisecond count into mm:ss, or into hh:mm:ss from one hour up, by splitting it into
 * whole hours, the minutes left over and the seconds left over.
 */
package app.ui;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DurationFormatter {
    public static final DurationFormatter INSTANCE = new DurationFormatter();

    public static String formatDuration(DurationFormatter durationFormatter, long duration, boolean showDays, int showRemainingMins) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        // Subtracting the whole hours' minutes leaves 0 to 59. Example: 3,725,000 ms gives 1 hour,
        // 62 − 60 = 2 minutes and 3,725 − 3,720 = 5 seconds, printed as 01:02:05; 125,000 ms
        // prints as 02:05.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        // Hours are only shown from one hour on.
        String output;
        if (duration < 3600000L) {
            output = String.format("%02d:%02d", Arrays.copyOf(new Object[]{
                    minutes,
                    seconds
            }, 2));
        } else {
            output = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{
                    hours,
                    minutes,
                    seconds
            }, 3));
        }

        Intrinsics.checkNotNullExpressionValue(output, "java.lang.String.format(format, *args)");

        return output;
    }

    /** The same format for a duration given in int milliseconds. */
    public static String formatDuration(int duration) {
        // The int widens to long before formatting.
        return formatDuration(INSTANCE, duration, false, 0);
    }
}
