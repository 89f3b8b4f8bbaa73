/*
 * Stand-in for the Google-internal client settings (not served) under the name the app's code
 * uses: the account name and the scopes granted for each API.
 */
package u4;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d_2 {

    private final String accountName;
    private final Set<String> requiredScopes;
    private final Map<Object, Set<String>> apiScopes;

    public d_2(String accountName, Set<String> requiredScopes, Map<Object, Set<String>> apiScopes) {
        this.accountName = accountName;
        this.requiredScopes = requiredScopes;
        this.apiScopes = apiScopes;
    }

    /** The account name; null when none is set. */
    public String getAccountName() {
        return accountName;
    }

    /** The required scopes with those granted for the API. */
    public Set<String> getApplicableScopes(Object api) {
        Set<String> scopes = new HashSet<>(requiredScopes);
        scopes.addAll(apiScopes.getOrDefault(api, Collections.emptySet()));
        return scopes;
    }
}
