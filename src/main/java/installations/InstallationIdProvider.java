/*
 * Contract for fetching an installation ID and an installation token as Tasks. A forceRefresh flag
 * is passed to the token request.
 */
package installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdProvider {

    Task<String> getId();

    Task<InstallationTokenResult> getInstallationToken(boolean forceRefresh);
}
