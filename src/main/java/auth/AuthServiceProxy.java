/*
 * Ties a binder to the auth service's interface name; only this package constructs it.
 */
package auth;

import android.os.IBinder;

/** The client side of the auth service's binder. */
public class AuthServiceProxy extends BinderInterface {

    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
