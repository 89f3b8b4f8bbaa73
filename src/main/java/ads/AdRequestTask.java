/*
 * Runnable that holds one ad request's arguments so the load can run later, on whatever runs it.
 * It performs the same ng0 load as the direct path in AdRequestHelper.sendAdRequest.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ng0;

import p3.f_2;

public final class AdRequestTask implements Runnable {

    public final Context context;
    public final p3.b_2 adUnitId;
    public final f_2 adRequest;
    public final AdRequestCallback callback;

    public  AdRequestTask(
        final Context context, final p3.b_2 adUnitId, final f_2 adRequest, final AdRequestCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        execute(context, adUnitId, adRequest, callback);
    }

    private static void execute(final Context context, final p3.b_2 adUnitId, final f_2 adRequest, final AdRequestCallback callback) {
        // A null adRequest gives ng0 a null third argument, matching the direct path.
        new ng0(context, adUnitId, adRequest == null ? null : adRequest.a()).b(callback);
    }
}
