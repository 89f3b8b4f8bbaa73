/*
 * Singleton wrapper over the "com.widget.clocka" preferences file, the same file AdsPreferences
 * uses. It stores an enabled flag, per-widget-type folder, background file and flip interval, and
 * JSON-encoded string lists. Per-type keys join a fixed prefix with WidgetType.getId(). Every
 * getter falls back to a default when prefs or the type is null, or when reading throws.
 */
package clock.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import model.FlipInterval;
import model.WidgetType;

public class WidgetPreferences {

    //region Fields

    private static volatile WidgetPreferences instance;

    //endregion

    //region Constructor

    private WidgetPreferences(Context context) {
        // Null context gives null prefs, making every getter return its default and every setter a
        // no-op.
        prefs = context == null ? null : context.getSharedPreferences("com.widget.clocka", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context decides the backing prefs, and later contexts have no effect.
     */
    synchronized public static WidgetPreferences getInstance(Context context) {
        if(instance == null) {
            synchronized (WidgetPreferences.class) {
                if (instance == null) {
                    instance = new WidgetPreferences(context);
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

    public boolean isEnabled() {
        if(prefs == null) return false;
        try {
            return prefs.getBoolean("isEnable", false);
        }
        catch (Exception ex) {
            return false;
        }
    }

    public String getBackgroundFile(WidgetType type) {
        if(prefs == null || type == null) return "";
        try {
            // For a type whose id is 3 the key is "file_img_bg3". A missing key gives "".
            return prefs.getString("file_img_bg" + type.getId(), "");
        }
        catch (Exception ex) {
            return "";
        }
    }

    public String getFolder(WidgetType type) {
        if(prefs == null || type == null) return "";
        try {
            return prefs.getString("folder_widget" + type.getId(), "");
        }
        catch (Exception ex) {
            return "";
        }
    }

    public FlipInterval getIntervalRepeat(WidgetType type) {
        FlipInterval defaultValue = FlipInterval.IN_30;
        if(prefs == null || type == null) return defaultValue;
        try {
            // A missing key passes IN_30's value to fromValue. Any exception, including one thrown
            // by fromValue, also yields IN_30.
            return FlipInterval.fromValue(prefs.getInt("interval_repeat" + type.getId(), defaultValue.getValue()));
        }
        catch (Exception ex) {
            return defaultValue;
        }
    }

    public List<String> getList(final String key) {

        if(prefs == null) return null;
        try {
            // A missing key yields "", which Gson turns into null, so an absent list comes back as
            // null, not empty.
            String json = prefs.getString(key, "");
            Type type  = new com.google.gson.reflect.TypeToken<List<String>>(){}.getType();
            return new Gson().fromJson(json, type);
        }
        catch (Exception ex) {
            return null;
        }
    }

    public void setFolder(WidgetType type, String folder) {
        if(prefs == null || type == null) return;
        // A null folder removes the key, since Editor.putString with null acts as remove, so
        // getFolder then returns "".
        prefs.edit().putString("folder_widget" + type.getId(), folder).apply();
    }

    public void setBackgroundFile(WidgetType type, String file) {
        if(prefs == null || type == null) return;
        prefs.edit().putString("file_img_bg" + type.getId(), file).apply();
    }

    public void enable() {
        if(prefs == null) return;
        // Only sets true, and no method here clears the flag.
        prefs.edit().putBoolean("isEnable", true).apply();
    }

    public void setIntervalRepeat(WidgetType type, FlipInterval interval) {
        if(prefs == null || type == null || interval== null) return;
        // Stores interval.getValue(), the form getIntervalRepeat passes back to
        // FlipInterval.fromValue.
        prefs.edit().putInt("interval_repeat" + type.getId(), interval.getValue()).apply();
    }

    public void putList(String key, List<String> list) {
        if (prefs == null || list == null) return;
        Gson gson = new Gson();
        // A null list is ignored and leaves any earlier value, while an empty list is stored as
        // "[]".
        prefs.edit().putString(key, gson.toJson(list)).apply();
    }

    //endregion
}
