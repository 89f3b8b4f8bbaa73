/*
 * One shared instance builds content-server URLs. getUrl simply delegates to resolveUrl, so
 * thumbnails and downloads are joined the same way.
 */
package images;

/**
 * Builds the URLs of the content server's files from an item's path and the content base
 * (AppConfig's dcr key): thumbnails with getUrl, downloads with resolveUrl.
 */
public class ImageUrlProvider {

    private static volatile ImageUrlProvider instance;

    private ImageUrlProvider() {}

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ImageUrlProvider getInstance() {
        if (instance == null) {
            instance = new ImageUrlProvider();
        }
        return instance;
    }

    /** The URL of a thumbnail. */
    public String getUrl(String name, String key) {
        return resolveUrl(name, key);
    }

    /**
     * The path under the base, joined by one "/": "anim/a.zip" under "http://h/c/" gives
     * "http://h/c/anim/a.zip". A path that is already a URL is kept as it is.
     */
    public String resolveUrl(String path, String key) {
        if (path == null) path = "";
        // A null path becomes empty, and a null or empty key returns the path unchanged: "a.png"
        // with no key gives "a.png".
        if (path.startsWith("http://") || path.startsWith("https://") || key == null || key.isEmpty()) {
            return path;
        }
        String base = key.endsWith("/") ? key.substring(0, key.length() - 1) : key;
        return base + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }
}
