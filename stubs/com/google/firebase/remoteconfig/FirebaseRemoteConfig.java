// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase, not served here).
// There is no config server: fetch() brings nothing, activate() has nothing to activate, and every
// get answers the app's own defaults (setDefaultsAsync), else the library's static defaults. Where
// LocalServerRedirect's setting is set, fetch() asks the local server (LocalServer) for its values,
// activate() makes them current, and they win over the defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import localserver.LocalServerRedirect;
import okhttp3.Request;
import okhttp3.Response;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Executor FETCH = Executors.newCachedThreadPool();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private final FirebaseApp app;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // A new instance, with empty maps, replaces the old one whenever the default FirebaseApp
        // has changed.
        if (instance == null || instance.app != FirebaseApp.getInstance()) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance());
        }
        return instance;
    }

    /**
     * Ignores the settings, so no minimum fetch interval applies.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults resource: {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = app.getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        if (!LocalServerRedirect.isSet()) {
            return Tasks.forResult(null);
        }
        Request request = new Request.Builder()
                .url("https://firebaseremoteconfig.googleapis.com/v1/projects/moonworshipper/namespaces/firebase:fetch").build();
        // Needs an entries object of plain values in the body; any failure fails the task and
        // keeps the earlier fetched values.
        return Tasks.call(FETCH, () -> {
            try (Response response = LocalServerRedirect.execute(request)) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("Remote Config fetch failed: HTTP " + response.code());
                }
                JsonObject entries = new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("entries");
                Map<String, String> values = new HashMap<>();
                entries.entrySet().forEach(e -> values.put(e.getKey(), e.getValue().getAsString()));
                synchronized (defaults) {
                    fetched = values;
                }
                return null;
            }
        });
    }

    /** Makes the fetched values current; without a fetch there is nothing to activate. */
    public Task<Boolean> activate() {
        synchronized (defaults) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            // Merges into the active values instead of replacing them as the library does, so keys
            // missing from a later fetch keep their old values.
            active.putAll(fetched);
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    private String value(String key) {
        synchronized (defaults) {
            return active.containsKey(key) ? active.get(key) : defaults.get(key);
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        // Only "true" in any case and "1" count as true; the library also accepts spellings such
        // as yes and on.
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
