package installations;

import com.google.android.gms.tasks.Task;

public interface InstallationIdProvider {

    /**
     * Both methods answer asynchronously, so results arrive only through the returned Task.
     */
    Task<String> getId();

    Task<com.google.firebase.installations.g_2> getInstallationToken(boolean forceRefresh);
}
