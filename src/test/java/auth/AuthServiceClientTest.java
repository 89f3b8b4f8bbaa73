/*
 * Checks the fixed service identity, request extras and sign-in rule of AuthServiceClient, and how
 * it turns a binder into a service interface. Every client comes from one helper that uses the
 * Robolectric application and main looper and varies only the account and the map of API scopes.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceClientTest {

    /**
     * Builds a client whose only varying inputs are the account name and the API-to-scopes map.
     * The package name passed here is what the request extras report as consumer_package.
     */
    private static AuthServiceClient client(String account, Map<Object, Set<String>> apiScopes) {
        return new AuthServiceClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(),
                new u4.d_2(account, Collections.emptySet(), apiScopes), new l4.c_2("com.widget.clocka"), null, null);
    }

    @Test
    public void namesItsServiceAndBuildsItsExtras() {
        AuthServiceClient client = client("me@example.com", Collections.emptyMap());
        assertEquals("com.google.android.gms.auth.api.internal.IAuthService", client.getServiceDescriptor());
        assertEquals("com.google.android.gms.auth.service.START", client.getStartServiceAction());
        assertEquals("com.widget.clocka", client.getGetServiceRequestExtraArgs().getString("consumer_package"));
        assertEquals(12451000, client.getMinApkVersion());
    }

    @Test
    public void readyForSignInOnlyWithAnAccountAndAuthScopes() {
        Map<Object, Set<String>> scopes = Collections.singletonMap(l4.b_2.a, Collections.singleton("profile"));
        // Sign-in is required only when an account and a non-empty scope map are both present;
        // dropping either one turns it off.
        assertTrue(client("me@example.com", scopes).requiresSignIn());
        assertFalse(client(null, scopes).requiresSignIn());
        assertFalse(client("me@example.com", Collections.emptyMap()).requiresSignIn());
    }

    @Test
    public void wrapsABinderOrReusesItsLocalProxy() {
        AuthServiceClient client = client("me@example.com", Collections.emptyMap());
        // A null binder yields no interface at all rather than a proxy around nothing.
        assertNull(client.createServiceInterface(null));

        Binder remote = new Binder();
        IInterface wrapped = client.createServiceInterface(remote);
        // A plain Binder has no local interface attached, so it is wrapped in a new
        // AuthServiceProxy that keeps the same binder.
        assertTrue(wrapped instanceof AuthServiceProxy);
        assertSame(remote, wrapped.asBinder());

        // Once a local interface is attached under the service descriptor, that same object is
        // returned instead of a new proxy wrapping the binder.
        Binder local = new Binder();
        AuthServiceProxy proxy = new AuthServiceProxy(local);
        local.attachInterface(proxy, "com.google.android.gms.auth.api.internal.IAuthService");
        assertSame(proxy, client.createServiceInterface(local));
    }
}
