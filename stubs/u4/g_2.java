/*
 * Stand-in for the Google-internal GMS service client base (not served) under the name the app's
 * code uses. It keeps the client's settings and listeners; a subclass names its service, builds
 * its extras, tells whether it needs sign-in and wraps the service's binder. There is no Google
 * Play services process here to bind to.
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
        this.settings = settings;
    }

    /** Extras of the service request. */
    protected abstract Bundle F();

    /** The service's interface descriptor. */
    protected abstract String J();

    /** The action that starts the service. */
    protected abstract String K();

    /** Whether the client reports telemetry. */
    public boolean X() {
        return false;
    }

    /** The lowest Play services version the client works with. */
    public int n() {
        return 0;
    }

    /** Whether the client needs a signed-in account. */
    public boolean t() {
        return false;
    }

    /** Wraps the service's binder in its interface. */
    protected abstract IInterface x(IBinder service);

    /** The client's settings. */
    public final d_2 o0() {
        return settings;
    }
}
