/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The in-app messaging ("fiam") registrar: it passes every logged event to the listener.
 */
package com.google.firebase.analytics.connector.internal;

import app.analytics.AnalyticsConnector.AnalyticsConnectorListener;
import measurement.MeasurementClient;

public final class d_2 {

    public d_2(MeasurementClient client, AnalyticsConnectorListener listener) {
        client.registerEventListener((origin, name, params) -> listener.onMessageTriggered(name, params));
    }
}
