/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. An in-memory measurement client: it keeps the events, user properties and conditional user properties given to it, and tells its event listeners of each event.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeasurementClient {

    /** Hears each logged event. */
    public interface EventListener {
        void onEvent(String origin, String name, Bundle params);
    }

    private final List<Bundle> events = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final int maxUserProperties;
    private volatile boolean dataCollectionEnabled;

    public MeasurementClient(boolean dataCollectionEnabled, int maxUserProperties) {
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.maxUserProperties = maxUserProperties;
    }

    public void setDataCollectionEnabled(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }

    public void registerEventListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Keeps the event, with its origin and name in the bundle, and tells the listeners. */
    public void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
        for (EventListener listener : listeners) {
            listener.onEvent(origin, name, params);
        }
    }

    public List<Bundle> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void setUserProperty(String origin, String name, Object value) {
        userProperties.put(name, value);
    }

    /** The properties whose names start with the prefix (all for null); internal "_" ones on request. */
    public synchronized Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String name = entry.getKey();
            if ((includeInternal || !name.startsWith("_")) && (prefix == null || name.startsWith(prefix))) {
                result.put(name, entry.getValue());
            }
        }
        return result;
    }

    public int getMaxUserProperties(String origin) {
        return maxUserProperties;
    }

    /** Keeps the property, replacing one of the same origin and name. */
    public synchronized void setConditionalUserProperty(Bundle property) {
        clearConditionalUserProperty(property.getString("origin"), property.getString("name"), null);
        conditionalProperties.add(new Bundle(property));
    }

    /** Drops the origin's property of that name, or all of the origin's for a null name. */
    public synchronized void clearConditionalUserProperty(String origin, String name, Bundle extras) {
        conditionalProperties.removeIf(p -> matches(p, origin, name));
    }

    public synchronized List<Bundle> getConditionalUserProperties(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (matches(property, origin, name)) result.add(new Bundle(property));
        }
        return result;
    }

    private static boolean matches(Bundle property, String origin, String name) {
        return (origin == null || origin.equals(property.getString("origin")))
                && (name == null || name.equals(property.getString("name")));
    }
}
