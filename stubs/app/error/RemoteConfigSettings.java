/*
 * Stand-in for Firebase Remote Config's settings (not served on Maven Central), under the name the
 * app's code uses. The app builds it with no options; the stand-in fetches on every call.
 */
package app.error;

public class RemoteConfigSettings {

    private RemoteConfigSettings() {}

    public static class RemoteConfigSettingsBuilder {

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
