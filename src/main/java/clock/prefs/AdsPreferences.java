/*
 * Process-wide holder for a single ad counter kept in the "com.widget.clocka" preferences file,
 * under key "dm_ads". Callers read and write it through getInstance.
 */
package clock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreferences {


    //region Fields

    private static volatile AdsPreferences instance;

    //endregion

    //region Constructor

    private AdsPreferences(Context context) {
        // A null context leaves prefs null, so getAds returns 0 and setAds does nothing for the
        // life of the singleton.
        prefs = context == null ? null : context.getSharedPreferences("com.widget.clocka", Context.MODE_PRIVATE);
    }

    /**
     * Only the context passed on the first call is used, and later contexts are ignored.
     */
    synchronized public static AdsPreferences getInstance(Context context) {
        if(instance == null) {
            synchronized (AdsPreferences.class) {
                if (instance == null) {
                    instance = new AdsPreferences(context);
                }
            }
        }
        return instance;
    }

    //endregion

    //region Fields

    private final SharedPreferences prefs;

    //endregion

    //region Helpers

    public int getAds() {
        if(prefs == null) return 0;
        try {
            // A missing key gives 0. A value stored under "dm_ads" with another type makes getInt
            // throw, and the catch also returns 0.
            return prefs.getInt("dm_ads", 0);
        }
        catch (Exception ex) {
            return 0;
        }
    }

    public void setAds(final int count) {
        if(prefs == null) return;
        prefs.edit().putInt("dm_ads", count).apply();
    }

    //endregion
}
