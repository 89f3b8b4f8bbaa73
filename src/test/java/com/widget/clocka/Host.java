package com.widget.clocka;

import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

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

    /** Clears the library singletons that would outlive a process. */
    public static void processEnd() throws Exception {
        for (String[] f : new String[][]{{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
