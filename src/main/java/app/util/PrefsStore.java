package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.g;

public final class PrefsStore {
    public final Context context;
    public SharedPreferences prefs;
    public final String prefsName;

    public PrefsStore(Context context) {
        if (context != null) {
            this.context = context;
            this.prefsName = "tbPrefs";
            // Mode 0 is Context.MODE_PRIVATE. The name matches prefsName, so all reads and writes
            // use one file.
            SharedPreferences prefs = context.getSharedPreferences("tbPrefs", 0);
            g.b(prefs, "context.getSharedPreferences(name, mode)");
            this.prefs = prefs;
            return;
        }
        g.f("context");
        throw null;
    }

    /**
     * Each put applies its own edit asynchronously and returns this, so calls can be chained.
     */
    public final PrefsStore putInt2(String key, int value) {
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
}
