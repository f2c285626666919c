/*
 * The application object keeps a static reference to itself from onCreate. Through it, the screens
 * share one Gson and the private app_preferences file where the logged-in user is read.
 */
package fenmetia.com.KushalRechargeDuniya.appcontroller;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The application: holds the one Gson and the preferences where the logged-in user is kept.
 */
public class AppController extends Application {
    private static AppController instance;
    private Gson gson;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gson = new Gson();
        preferences = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns null until onCreate has run, so callers rely on the application having started.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Shortcut for reading one string; defaultValue comes back when the key is absent.
     */
    public static String getPreferences(String key, String defaultValue) {
        return getInstance().getPreference().getString(key, defaultValue);
    }

    public Gson getGson() {
        return gson;
    }

    public SharedPreferences getPreference() {
        return preferences;
    }

    /**
     * Changes made through the editor take effect only after its commit or apply.
     */
    public SharedPreferences.Editor getPreferenceEditor() {
        return preferences.edit();
    }
}
