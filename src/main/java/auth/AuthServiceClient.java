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

        // A null options yields an empty Bundle, so getGetServiceRequestExtraArgs() never returns
        // null.
        this.extras = options == null ? new Bundle() : options.a();
    }

    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        return extras;
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public boolean requiresSignIn() {
        u4.d_2 settings = getClientSettings();
        // True only when the account name has text and the scopes applicable to l4.b_2.a are
        // non-empty. Either one missing gives false.
        return !TextUtils.isEmpty(settings.getAccountName()) && !settings.getApplicableScopes(l4.b_2.a).isEmpty();
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // A null binder yields a null interface rather than a proxy around nothing.
        if (service == null) {
            return null;
        }
        // This descriptor must match getServiceDescriptor(). A same-process AuthServiceProxy is
        // reused, and any other result is wrapped in a new proxy.
        IInterface local = service.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return local instanceof AuthServiceProxy ? (AuthServiceProxy) local : new AuthServiceProxy(service);
    }
}
