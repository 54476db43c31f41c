/*
 * Wraps the private SharedPreferences file tbPrefs, exposed through four fields that all hold the
 * same object. Each put writes one key with its own editor and apply, then returns the store so
 * calls can chain; getBoolean reads with a default of false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsStore {
    public final Context context;
    public SharedPreferences prefs;
    public final String prefsName;
    // The same preferences under the names other callers read.
    public SharedPreferences preferences;
    public SharedPreferences sp;
    public SharedPreferences sharedPreferences;

    public PrefsStore(Context context) {
        // A null context throws before any field is set.
        if (context != null) {
            this.context = context;
            this.prefsName = "tbPrefs";
            SharedPreferences prefs = context.getSharedPreferences("tbPrefs", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPreferences(name, mode)");
            this.prefs = prefs;
            this.preferences = prefs;
            this.sp = prefs;
            this.sharedPreferences = prefs;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public final PrefsStore putInt2(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made right after sees the new value.
        this.prefs.edit().putInt(key, value).apply();
        return this;
    }

    public final PrefsStore putString2(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
        return this;
    }

    public final PrefsStore putBoolean2(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public final PrefsStore putInt(String key, int value) {
        // The names without the 2 only delegate, so both spellings write the same key in the same
        // way.
        return putInt2(key, value);
    }

    public final PrefsStore putBoolean(String key, boolean value) {
        return putBoolean2(key, value);
    }

    public final boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    // Lets Kotlin callers write helper() for the store itself.
    public final PrefsStore invoke() {
        return this;
    }
}
