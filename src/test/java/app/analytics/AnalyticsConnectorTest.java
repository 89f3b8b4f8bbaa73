/*
 * Robolectric tests of AnalyticsConnectorImpl through its measurement client. The first test
 * covers listener registration per origin and which logged events get through. The second covers
 * user properties, conditional properties and data collection toggled by a published event.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import events.EventSubscriber;
import measurement.MeasurementClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.DataCollectionChange;
import platform.PlatformApp;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {

    private final EventSubscriber subscriber = new EventSubscriber();
    private AnalyticsConnectorImpl connector;
    private MeasurementClient client;

    @Before
    public void newConnector() throws Exception {
        // The connector is a static singleton, so its instance field is cleared by reflection
        // before each test; otherwise getInstance would return the previous test's connector with
        // its recorded events.
        Field instance = AnalyticsConnectorImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        connector = (AnalyticsConnectorImpl) AnalyticsConnectorImpl.getInstance(
                new PlatformApp(true, false), RuntimeEnvironment.getApplication(), subscriber);
        // The connector's own measurement client, whose recorded events and collection flag the
        // tests inspect.
        client = connector.appMeasurement;
    }

    @Test
    public void eventsAreCheckedLoggedAndHeardByOneListenerPerOrigin() {
        List<String> heard = new ArrayList<>();
        // Only the first listener per origin is kept: a second "fiam" registration returns null.
        // "clx" is accepted, while "app" is refused.
        assertNotNull(connector.registerAnalyticsConnectorListener("fiam", (name, params) -> heard.add(name)));
        assertNull(connector.registerAnalyticsConnectorListener("fiam", (name, params) -> heard.add("second")));
        assertNotNull(connector.registerAnalyticsConnectorListener("clx", (name, params) -> { }));
        assertNull(connector.registerAnalyticsConnectorListener("app", (name, params) -> { }));

        // Three calls, one expected record. The "fiam" call with null params is kept; the unknown
        // origin "nobody" is dropped, and so is the name "firebase_reserved" from "app".
        connector.logEvent("fiam", "screen_open", null);
        connector.logEvent("nobody", "screen_open", new Bundle());
        connector.logEvent("app", "firebase_reserved", new Bundle());

        assertEquals(1, client.getEvents().size());
        Bundle event = client.getEvents().get(0);
        assertEquals("fiam", event.getString("origin"));
        assertEquals("screen_open", event.getString("name"));
        // The kept event carries its origin both under "origin" and under "_o".
        assertEquals("fiam", event.getString("_o"));
        // Only the first "fiam" listener heard the event, so "second" never appears.
        assertEquals(List.of("screen_open"), heard);
    }

    @Test
    public void propertiesRoundTripAndDataCollectionFollowsThePlatform() {
        connector.setUserProperty("app", "favourite_clock", "z3");
        // Origin "app" may set properties; the one from "nobody" must not be stored.
        connector.setUserProperty("nobody", "other", "x");
        assertEquals("z3", connector.getUserProperties(false).get("favourite_clock"));
        assertFalse(connector.getUserProperties(false).containsKey("other"));

        AnalyticsConnector.ConditionalUserProperty property = new AnalyticsConnector.ConditionalUserProperty();
        property.origin = "app";
        property.name = "returning";
        property.value = "yes";
        property.triggerEventName = "app_open";
        // Stored by origin and name, read back with value and trigger event, then removed by the
        // same origin and name, leaving an empty list.
        connector.setConditionalUserProperty(property);
        List<AnalyticsConnector.ConditionalUserProperty> stored = connector.getConditionalUserProperties("app", null);
        assertEquals(1, stored.size());
        assertEquals("yes", stored.get(0).value);
        assertEquals("app_open", stored.get(0).triggerEventName);
        connector.clearConditionalUserProperty("app", "returning", null);
        assertTrue(connector.getConditionalUserProperties("app", null).isEmpty());

        // Collection starts off and turns on only after the subscriber publishes
        // DataCollectionChange(true).
        assertFalse(client.isDataCollectionEnabled());
        subscriber.publish(new EventSubscriber.Event<>(DataCollectionChange.class, new DataCollectionChange(true)));
        assertTrue(client.isDataCollectionEnabled());
    }
}
