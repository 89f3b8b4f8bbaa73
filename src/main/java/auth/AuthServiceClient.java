package auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import u4.g_2;

public final class AuthServiceClient extends g_2 {

    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, u4.d_2 settings, l4.c_2 options, t4.c_2 connectionCallback,
                           t4.g_2 connectionFailedListener) {
        super(context, looper, 16, settings, connectionCallback, connectionFailedListener);

        // A null options yields an empty Bundle, so F() never returns null.
        this.extras = options == null ? new Bundle() : options.a();
    }

    @Override
    protected Bundle F() {
        return extras;
    }

    @Override
    protected String J() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected String K() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public boolean X() {
        return true;
    }

    @Override
    public int n() {
        return 12451000;
    }

    @Override
    public boolean t() {
        u4.d_2 settings = o0();
        // True only when settings.b() has text and e(l4.b_2.a) is non-empty. Either one missing
        // gives false.
        return !TextUtils.isEmpty(settings.b()) && !settings.e(l4.b_2.a).isEmpty();
    }

    @Override
    protected IInterface x(IBinder service) {
        // A null binder yields a null interface rather than a proxy around nothing.
        if (service == null) {
            return null;
        }
        // This descriptor must match J(). A same-process AuthServiceProxy is reused, and any other
        // result is wrapped in a new proxy.
        IInterface local = service.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return local instanceof AuthServiceProxy ? (AuthServiceProxy) local : new AuthServiceProxy(service);
    }
}
