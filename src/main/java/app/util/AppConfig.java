/*
 * Holds, for the whole process, two strings read from Firebase Remote Config and the widget type
 * that the current download is for. refreshConfig copies the server and content-base values into
 * fields; until it runs, both getters return empty text. isServiceRunning asks the ActivityManager
 * whether a given service class is running.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import model.WidgetType;

/**
 * Values the app reads from remote config after a fetch, and the widget type the download in
 * progress is for.
 */
public class AppConfig {

    /** Remote config key of the folder URL that holds the content lists. */
    public static final String KEY_SERVER = "key_server";
    /** Remote config key of the content base that the items' paths are relative to. */
    public static final String KEY_DCR = "key_dcr";

    private static volatile AppConfig instance;

    /**
     * Empty until refreshConfig runs; getString gives empty text for a key the config lacks.
     */
    private String server = "";
    private String dcrKey = "";
    /**
     * volatile so that a value set on one thread is seen by another; null until setRemoteStore is
     * called.
     */
    private volatile WidgetType remoteStore;

    private AppConfig() {}

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Reads the values last activated in Remote Config and does not fetch, so new values appear
     * only after a fetch and activate.
     */
    public void refreshConfig() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        server = config.getString(KEY_SERVER);
        dcrKey = config.getString(KEY_DCR);
    }

    public String getServer() {
        return server;
    }

    public String getDcrKey() {
        return dcrKey;
    }

    public WidgetType getRemoteStore() {
        return remoteStore;
    }

    public void setRemoteStore(WidgetType type) {
        remoteStore = type;
    }

    @SuppressWarnings("deprecation")
    public boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null || serviceClass == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // Since Android 8 this lists only the calling app's own services, so only a service of
        // this app can be found here.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
