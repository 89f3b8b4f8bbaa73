/*
 * Minimal IInterface base that keeps an IBinder and a descriptor. asBinder returns the stored
 * binder unchanged.
 */
package auth;

import android.os.IBinder;
import android.os.IInterface;

public class BinderInterface implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderInterface(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.binder;
    }
}
