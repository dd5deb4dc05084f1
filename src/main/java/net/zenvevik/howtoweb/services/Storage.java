package net.zenvevik.howtoweb.services;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Key-value settings of the app, kept in one private SharedPreferences file. Putting a null
 * string removes the key, so it reads back as the default.
 */
@Singleton
public class Storage {

    private static final String PREFERENCES_NAME = "howtoweb_storage";

    private final SharedPreferences preferences;

    @Inject
    public Storage(Application application) {
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
