/*
 * Stand-in for Firebase Remote Config (not served on Maven Central), with the names the app's code
 * calls: i() fetch-and-activate, j(key) as a long, getString, setDefaultsAsync,
 * setConfigSettingsAsync. Defaults come from setDefaultsAsync. A fetch reads one JSON object of
 * keys and values over HTTP from the URL in the system property "remoteconfig.url" (see README);
 * with no such setting, or no answer, the fetch fails as it does offline and the values stay.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.error.RemoteConfigSettings;

public class FirebaseRemoteConfig {

    /** The system property naming the URL of the config JSON. */
    public static final String URL_PROPERTY = "remoteconfig.url";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(RemoteConfigSettings settings) {
        // Ignores the settings and completes at once. Firebase would apply them, such as the
        // minimum fetch interval, so here every i() call goes to the network.
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetch and activate: true when the fetched values changed the active ones. */
    public Task<Boolean> i() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        // Each call starts its own daemon thread and fetches with 5-second timeouts and no
        // throttling. The task fails with the IOException or JSON parse exception itself, not with
        // a Remote Config exception as Firebase gives.
        Thread thread = new Thread(() -> {
            try {
                source.setResult(activate(fetch()));
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }

    /** The value as a long; 0 for a missing key or a value that is no number. */
    public synchronized long j(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The fetched value, else the default, else "". */
    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    private Map<String, String> fetch() throws Exception {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new IOException("remote config: no server set (" + URL_PROPERTY + ")");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("remote config: HTTP " + code + " from " + url);
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    private synchronized boolean activate(Map<String, String> values) {
        boolean changed = !values.equals(activated);
        activated.clear();
        activated.putAll(values);
        return changed;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
