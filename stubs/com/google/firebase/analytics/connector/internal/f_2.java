/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The crash-reporting ("clx") registrar: it passes the events of other origins to the listener.
 */
package com.google.firebase.analytics.connector.internal;

import app.analytics.AnalyticsConnector.AnalyticsConnectorListener;
import measurement.MeasurementClient;

public final class f_2 {

    public f_2(MeasurementClient client, AnalyticsConnectorListener listener) {
        client.registerEventListener((origin, name, params) -> {
            if (!"clx".equals(origin)) listener.onMessageTriggered(name, params);
        });
    }
}
