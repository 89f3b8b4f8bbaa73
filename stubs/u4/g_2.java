/*
 * Stand-in for the GMS service client base under the name the app's code uses, with the method
 * names of BaseGmsClient. The served client's settings take the auth API (not served) and types
 * that the library keeps internal, so the stand-in stays. It keeps the client's settings and
 * listeners; a subclass names its service, builds its extras, tells whether it needs sign-in and
 * wraps the service's binder. There is no Google Play services process here to bind to.
 */
package u4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class g_2 {

    private final d_2 settings;

    protected g_2(Context context, Looper looper, int serviceId, d_2 settings, t4.c_2 connectionCallbacks,
                  t4.g_2 connectionFailedListener) {
        // Keeps only the settings; the library's client also uses the context, looper, service id
        // and listeners.
        this.settings = settings;
    }

    /** Extras of the service request. */
    protected abstract Bundle getGetServiceRequestExtraArgs();

    /** The service's interface descriptor. */
    protected abstract String getServiceDescriptor();

    /** The action that starts the service. */
    protected abstract String getStartServiceAction();

    /** Whether the client reports telemetry. */
    public boolean usesClientTelemetry() {
        return false;
    }

    /** The lowest Play services version the client works with. */
    public int getMinApkVersion() {
        // Fixed at 0; the library defaults to its own Play services version code.
        return 0;
    }

    /** Whether the client needs a signed-in account. */
    public boolean requiresSignIn() {
        return false;
    }

    /** Wraps the service's binder in its interface. */
    protected abstract IInterface createServiceInterface(IBinder service);

    /** The client's settings. */
    public final d_2 getClientSettings() {
        return settings;
    }
}
