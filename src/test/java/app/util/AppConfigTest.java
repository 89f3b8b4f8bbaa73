/*
 * Checks how remote config defaults and a fetched config feed the app's settings. A fetch with no
 * reachable source leaves the defaults readable. A fetch from a local HTTP server overrides them,
 * and AppConfig.refreshConfig then exposes the fetched server and base. The config source comes
 * from a system property that a test may set and that the @After hook clears.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import content.ContentServer;
import org.junit.After;
import org.junit.Test;

public class AppConfigTest {

    @After
    public void clearSetting() {
        // Cleared after every test so that a later test that sets no property does not try to
        // fetch from a server that has already been stopped.
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY);
    }

    private static void setDefaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("version_server_com_widget_clocka", 8);
        defaults.put("package_com_widget_clocka", "com.widget.clocka");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    }

    @Test
    public void failedFetchKeepsTheDefaults() throws Exception {
        setDefaults();
        // No URL property is set here, so the fetch is expected to fail, and the two reads after
        // it show that the defaults from setDefaults still apply.
        assertFalse(ContentServer.finished(FirebaseRemoteConfig.getInstance().i()).isSuccessful());
        assertEquals(8, FirebaseRemoteConfig.getInstance().j("version_server_com_widget_clocka"));
        assertEquals("com.widget.clocka", FirebaseRemoteConfig.getInstance().getString("package_com_widget_clocka"));
    }

    @Test
    public void refreshConfigReadsTheFetchedServerAndBase() throws Exception {
        setDefaults();
        // Port 0 lets the system pick a free port, which is read back when the URL property is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = ("{\"key_server\":\"http://127.0.0.1:1/lists/\",\"key_dcr\":\"http://127.0.0.1:1/\","
                + "\"version_server_com_widget_clocka\":9}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/config.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(FirebaseRemoteConfig.URL_PROPERTY,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
            // The server is stopped in finally as soon as the fetch completes. The asserts below
            // still pass with it gone, so refreshConfig works from the values already fetched.
            assertTrue(ContentServer.finished(FirebaseRemoteConfig.getInstance().i()).getResult());
        } finally {
            server.stop(0);
        }
        AppConfig.getInstance().refreshConfig();
        assertEquals("http://127.0.0.1:1/lists/", AppConfig.getInstance().getServer());
        assertEquals("http://127.0.0.1:1/", AppConfig.getInstance().getDcrKey());
        assertEquals(9, FirebaseRemoteConfig.getInstance().j("version_server_com_widget_clocka"));
    }
}
