package com.widget.clocka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import com.widget.clocka.activities.FirstScreenActivity;
import com.widget.clocka.activities.MainActivity;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the system does for the app at process start and what a new process starts without. */
public final class Host {

    private Host() {}

    /** Creates the manifest's content providers, as the system does before the app runs. */
    public static void processStart() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, pkg + ".androidx-startup");
        ProviderInfo files = new ProviderInfo();
        files.authority = pkg + ".provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
    }

    /** Starts the app as the launcher does and lets the main looper settle. */
    public static MainActivity launch() {
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clears the singletons that would outlive a process. */
    public static void processEnd() throws Exception {
        com.bumptech.glide.Glide.tearDown();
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
