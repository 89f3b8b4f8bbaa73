/*
 * Starts an ad load for an ad unit and request, delivering results to the callback. It runs the
 * load on the calling thread or hands it to an AdRequestTask. The instance part only wraps a j3_2
 * and exposes its a() value.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.jn0;
import com.google.android.gms.internal.ads.ng0;
import com.google.android.gms.internal.ads.p10;

import p3.f_2;

import x3.j3_2;
import x3.y_2;

public class AdRequestHelper {

    private final j3_2 settings;

    public AdRequestHelper(j3_2 settings) {
        this.settings = settings;
    }

    public static void sendAdRequest(final Context context, final p3.b_2 adUnitId, final f_2 adRequest, final AdRequestCallback callback) {
        a00.c(context);
        // If both flags are enabled, run the request on a background thread.
        if ((Boolean) p10.k.e()) {
            if ((Boolean) y_2.c().b(a00.n9)) {
                // Returning here means the direct load below does not also run for the same
                // request.
                jn0.b.execute(new AdRequestTask(context, adUnitId, adRequest, callback));
                return;
            }
        }
        // A null adRequest passes null to ng0 instead of calling a() on it.
        new ng0(context, adUnitId, adRequest == null ? null : adRequest.a()).b(callback);
    }

    //region Helpers

    public String getSettingsValue() {
        return settings.a();
    }

    //endregion
}
