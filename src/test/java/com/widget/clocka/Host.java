/*
 * Static helpers that play the system's part around a Robolectric test. processStart creates the
 * content providers from the manifest and sets up the shadow widget manager. launch and
 * startRequestedService then drive activities and services the way the system would. processEnd
 * waits for the app's background pool and nulls static singletons, so the next test begins like a
 * new process. Tests call processStart before anything touches the app and processEnd after the
 * last check, as their @Before and @After methods do.
 */
package com.widget.clocka;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.activities.MainActivity;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** What the system does for the app at process start and what a new process starts without. */
public final class Host {

    private Host() {}

    /** Creates the manifest's content providers, as the system does before the app runs. */
    public static void processStart() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Robolectric does not create manifest providers by itself, so the startup initializers
        // run only through this call; the authority is the package name plus the suffix that
        // androidx-startup registers.
        Robolectric.setupContentProvider(InitializationProvider.class, pkg + ".androidx-startup");
        // The FileProvider is built by hand so it gets the authority package + ".provider" and may
        // grant URI permissions; create attaches this info before any use.
        ProviderInfo files = new ProviderInfo();
        files.authority = pkg + ".provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        // the launcher: pins widgets on request and builds a widget's view anew when its layout changes
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // With this set, the shadow reports pinning as supported, so the app's pin requests are
        // accepted.
        widgets.setRequestPinAppWidgetSupported(true);
        // Each update inflates a new view instead of reapplying onto the old one, so getViewFor
        // always shows only the latest RemoteViews.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
    }

    /** Starts the app as the launcher does and lets the main looper settle. */
    public static MainActivity launch() {
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        // FirstScreenActivity must have started another activity; that intent, with its extras, is
        // what the main screen is built from.
        Intent next = shadowOf(first).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work posted during setup so the returned activity has handled its first callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the service the app asked for, as the system does, and lists it as running. */
    public static Service startRequestedService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the next service intent the app started; it must name an explicit component, whose
        // class is loaded below.
        Intent intent = shadowOf(app).getNextStartedService();
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = intent.getComponent();
        // Lists the service as running before it is created, replacing any earlier list, so
        // running-service checks see it the way they would on a device.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        // startCommand(0, 1) delivers no flags and start id 1, as for a first start.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /** Clears the singletons that would outlive a process. */
    public static void processEnd() throws Exception {
        // the app's background loads finish before the process and its image loader go away
        Field poolField = Class.forName("executor.BackgroundExecutor").getDeclaredField("POOL");
        // The string must match the class and private static field of the pool; a rename makes
        // processEnd throw.
        poolField.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) poolField.get(null);
        // Waits at most 10 s, then carries on without failing; each round runs the main looper, in
        // case a running task waits on main-thread work, then sleeps 10 ms.
        long deadline = System.currentTimeMillis() + 10_000;
        while (pool.getActiveCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Releases Glide's singleton so the next test builds one against its own application.
        com.bumptech.glide.Glide.tearDown();
        // Each pair is a class name and a static field. Setting the field to null leaves no object
        // from this test behind. A renamed class or field throws here.
        for (String[] f : new String[][]{{"androidx.startup.AppInitializer", "sInstance"},
                {"clock.prefs.WidgetPreferences", "instance"},
                {"network.RequestQueueManager", "instance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
