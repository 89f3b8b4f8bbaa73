/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The event published when data collection is switched.
 */
package platform;

public class DataCollectionChange {

    public final boolean enabled;

    public DataCollectionChange(boolean enabled) {
        this.enabled = enabled;
    }
}
