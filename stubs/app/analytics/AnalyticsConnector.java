/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The connector's calls and the types they carry.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsConnector {

    AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener);

    Map<String, Object> getUserProperties(boolean includeInternalConnectorProperties);

    void logEvent(String origin, String name, Bundle extras);

    void clearConditionalUserProperty(String origin, String name, Bundle extras);

    int getMaxUserProperties(String origin);

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String name);

    void setUserProperty(String origin, String name, Object value);

    /** What a registration returns. */
    interface AnalyticsConnectorHandle {
    }

    /** Hears the events logged for its origin. */
    interface AnalyticsConnectorListener {
        void onMessageTriggered(String name, Bundle params);
    }

    /** A user property that is set when its trigger event is logged. */
    class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
    }
}
