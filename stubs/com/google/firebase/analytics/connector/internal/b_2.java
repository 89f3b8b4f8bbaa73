/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The connector's rules for origins, event and property names, and conditional user properties.
 */
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsConnector.ConditionalUserProperty;

public final class b_2 {

    /** Origins that may log through the connector. */
    private static final List<String> ORIGINS = Arrays.asList("fcm", "fiam", "clx", "app");
    /** Prefixes kept for the platform's own names. */
    private static final List<String> RESERVED = Arrays.asList("firebase_", "google_", "ga_");

    private b_2() {}

    /** A known origin. */
    public static boolean i(String origin) {
        return origin != null && ORIGINS.contains(origin);
    }

    /** An event name: 1 to 40 letters, digits or "_", starting with a letter, not reserved. */
    public static boolean g(String name, Bundle params) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}") && !reserved(name);
    }

    /** The origin may log the event: only "fcm" logs notification ("_n") events. */
    public static boolean e(String origin, String name, Bundle params) {
        return !name.startsWith("_n") || "fcm".equals(origin);
    }

    /** Marks the event with the origin it came through. */
    public static void d(String origin, String name, Bundle params) {
        params.putString("_o", origin);
    }

    /** A user property name: 1 to 24 letters, digits or "_", starting with a letter, not reserved. */
    public static boolean j(String origin, String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,23}") && !reserved(name);
    }

    /** A conditional user property with a known origin, a valid name and a value. */
    public static boolean f(ConditionalUserProperty property) {
        return property != null && i(property.origin) && j(property.origin, property.name) && property.value != null;
    }

    public static Bundle a(ConditionalUserProperty property) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", property.origin);
        bundle.putString("name", property.name);
        bundle.putString("value", String.valueOf(property.value));
        bundle.putString("trigger_event_name", property.triggerEventName);
        return bundle;
    }

    public static ConditionalUserProperty b(Bundle bundle) {
        ConditionalUserProperty property = new ConditionalUserProperty();
        property.origin = bundle.getString("origin");
        property.name = bundle.getString("name");
        property.value = bundle.getString("value");
        property.triggerEventName = bundle.getString("trigger_event_name");
        return property;
    }

    private static boolean reserved(String name) {
        for (String prefix : RESERVED) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }
}
