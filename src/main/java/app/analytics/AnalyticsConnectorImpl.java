/*
 * Routes analytics calls to one shared measurement client per process, created once behind
 * double-checked locking in getInstance. getInstance builds that client from the context and a
 * bundle. When the app tracks data collection, it also subscribes to DataCollectionChange events
 * and forwards each new setting to the client. The instance methods gate their arguments with
 * calls to b_2 before passing calls through. registerAnalyticsConnectorListener keeps at most one
 * registrar per origin in a concurrent map.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import events.EventSubscriber;
import measurement.MeasurementClient;
import platform.DataCollectionChange;
import platform.PlatformApp;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.y2_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees the fully built
     * object, which the unlocked first check in getInstance depends on.
     */
    private static volatile AnalyticsConnector instance;

    final MeasurementClient appMeasurement;
    /**
     * One registrar per origin string, in a ConcurrentHashMap, which accepts no null keys or
     * values.
     */
    final Map<String, Object> listeners;

    AnalyticsConnectorImpl(MeasurementClient appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * Returns the shared instance of {@link AnalyticsConnector}, creating it on first use.
     *
     * <p>This method will never return {@code null}. Once an instance is created, it is never
     * replaced.
     *
     * @param firebaseApp app whose data collection setting is forwarded to analytics
     * @param context context used for analytics collection
     * @param subscriber subscriber for data collection change events
     * @return handle to {@link AnalyticsConnector}
     */
    public static AnalyticsConnector getInstance(
            PlatformApp firebaseApp,
            Context context,
            EventSubscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());

        // The outer check skips the lock once the instance exists. The inner one, under the lock,
        // keeps two racing first callers from both creating a client.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.tracksDataCollection()) {
                        // The handler runs inline on the posting thread (Runnable::run) and takes
                        // the class lock, so an event posted from another thread while this block
                        // runs waits until instance is set.
                        subscriber.subscribe(
                                DataCollectionChange.class,
                                Runnable::run,
                                (event -> {
                                    boolean isEnabled = ((DataCollectionChange) event.getPayload()).enabled;
                                    synchronized (AnalyticsConnectorImpl.class) {
                                        ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance))
                                                .appMeasurement.setDataCollectionEnabled(isEnabled);
                                    }
                                }));
                        // The default collection setting is put into the bundle only when tracking
                        // is on; otherwise the client gets an empty bundle.
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance =
                            new AnalyticsConnectorImpl(y2_2.u(context, null, null, null, bundle).r());
                }
            }
        }

        return instance;
    }

    private boolean isListenerRegistered(String origin) {
        // An empty origin counts as unregistered without consulting the map.
        return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
    }

    @Override
    public AnalyticsConnectorHandle registerAnalyticsConnectorListener(
            String origin, AnalyticsConnectorListener listener) {
        Preconditions.checkNotNull(listener);
        if (!com.google.firebase.analytics.connector.internal.b_2.i(origin)) {
            return null;
        }

        // A second registration for an origin that already has a registrar returns null and leaves
        // the first one in place.
        if (isListenerRegistered(origin)) {
            return null;
        }

        MeasurementClient appMeasurement = this.appMeasurement;
        Object listenerRegistrar = null;
        // Only "fiam" and "clx" get a registrar; any other origin that passed the check above is
        // not stored and yields null.
        if ("fiam".equals(origin)) {
            listenerRegistrar = new com.google.firebase.analytics.connector.internal.d_2(appMeasurement, listener);
        } else if ("clx".equals(origin)) {
            listenerRegistrar = new f_2(appMeasurement, listener);
        }
        if (listenerRegistrar != null) {
            listeners.put(origin, listenerRegistrar);
            // The handle is an anonymous object with an empty body; the registration itself is
            // held only in listeners.
            return new AnalyticsConnectorHandle() {
            };
        }
        return null;
    }

    @Override
    public Map<String, Object> getUserProperties(boolean includeInternalConnectorProperties) {
        return appMeasurement.getUserProperties(null, null, includeInternalConnectorProperties);
    }

    @Override
    public void logEvent(
            String origin, String name, Bundle extras) {
        // A missing bundle is replaced by an empty one, so the checks below and the client get a
        // non-null bundle.
        if (extras == null) {
            extras = new Bundle();
        }

        // Three gates in order: origin alone, then name with extras, then all three; any false
        // drops the event without logging it.
        if (!com.google.firebase.analytics.connector.internal.b_2.i(origin)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.g(name, extras)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.e(origin, name, extras)) {
            return;
        }

        // At this point internal connector events have been checked
        com.google.firebase.analytics.connector.internal.b_2.d(origin, name, extras);
        appMeasurement.logEvent(origin, name, extras);
    }

    @Override
    public void clearConditionalUserProperty(
            String origin, String name, Bundle extras) {
        // A null name skips the name check and goes straight to the client.
        if (name != null && !com.google.firebase.analytics.connector.internal.b_2.g(name, extras)) {
            return;
        }
        appMeasurement.clearConditionalUserProperty(origin, name, extras);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return appMeasurement.getMaxUserProperties(origin);
    }

    @Override
    public void setConditionalUserProperty(
            ConditionalUserProperty conditionalUserProperty) {
        // A property that fails b_2.f is dropped; one that passes reaches the client as the result
        // of b_2.a.
        if (!com.google.firebase.analytics.connector.internal.b_2.f(conditionalUserProperty)) {
            return;
        }
        appMeasurement.setConditionalUserProperty(
                com.google.firebase.analytics.connector.internal.b_2.a(conditionalUserProperty));
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(
            String origin, String name) {
        // Each bundle from the client becomes one ConditionalUserProperty, in the client's order;
        // an empty list gives an empty result.
        List<Bundle> list = appMeasurement.getConditionalUserProperties(origin, name);
        List<ConditionalUserProperty> result = new ArrayList<>();
        for (Bundle conditionalUserPropertyParams : list) {
            result.add(com.google.firebase.analytics.connector.internal.b_2.b(conditionalUserPropertyParams));
        }
        return result;
    }

    @Override
    public void setUserProperty(
            String origin, String name, Object value) {
        // The origin is checked alone first, then together with the name; if either check fails,
        // the property is not set.
        if (!com.google.firebase.analytics.connector.internal.b_2.i(origin)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.j(origin, name)) {
            return;
        }

        appMeasurement.setUserProperty(origin, name, value);
    }
}
