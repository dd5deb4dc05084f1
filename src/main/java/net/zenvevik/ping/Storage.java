package net.zenvevik.ping;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Ping's own SharedPreferences file, apart from the app's settings. Putting a null string
 * removes the key.
 */
class Storage {

    private static final String PREFERENCES_NAME = "net.zenvevik.ping";

    private final SharedPreferences preferences;

    Storage(Application application) {
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Every stored string whose key starts with keyPrefix, keyed by the rest of the key. The map
     * is a new mutable copy; changing it does not write to storage.
     */
    Map<String, String> getMap(String keyPrefix) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(keyPrefix) && entry.getValue() instanceof String) {
                map.put(entry.getKey().substring(keyPrefix.length()), (String) entry.getValue());
            }
        }
        return map;
    }
}
