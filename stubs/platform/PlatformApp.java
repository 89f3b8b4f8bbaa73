/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. The app's platform settings that analytics follows.
 */
package platform;

public class PlatformApp {

    private final boolean tracksDataCollection;
    private final boolean dataCollectionDefaultEnabled;

    public PlatformApp(boolean tracksDataCollection, boolean dataCollectionDefaultEnabled) {
        this.tracksDataCollection = tracksDataCollection;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean tracksDataCollection() {
        return tracksDataCollection;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
