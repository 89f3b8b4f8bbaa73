/*
 * Stateless text helpers shared through one instance; each returns empty text for null input, and
 * buildSignature adds app and device details read at call time.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Normalizer;

/** Text helpers: emptiness, URL encoding, accents, and the signature of a feedback email. */
public class StringUtil {

    private static volatile StringUtil instance;

    private StringUtil() {}

    public static synchronized StringUtil getInstance() {
        if (instance == null) {
            instance = new StringUtil();
        }
        return instance;
    }

    /** True for a text with at least one non-blank character. */
    public boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** Encodes one URL component, e.g. a file name: "a b.json" gives "a%20b.json". */
    public String urlEncode(String text) {
        if (text == null) return "";
        try {
            // URLEncoder writes a space as +, which becomes %20 here; a plus that was in the text
            // is already %2B, so it is not touched.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch only satisfies the checked exception.
            return text;
        }
    }

    /** Encodes the characters of a whole URL that may not stand in one; its structure stays. */
    public String encodeUrl(String url) {
        if (url == null) return "";
        // The allowed list keeps the URL's delimiters and %, so "a b/%20" gives "a%20b/%20":
        // existing escapes are not encoded twice.
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~");
    }

    /** Drops the accents of a text: "Đồng hồ" gives "Dong ho". */
    public String stripAccents(String text) {
        if (text == null) return "";
        // NFD splits "ồ" into o and combining marks, which \p{M} removes; đ and Đ have no
        // decomposition, so they are replaced by hand.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}", "").replace('đ', 'd').replace('Đ', 'D');
    }

    /** The text followed by the app version and the device, for a feedback email. */
    public String buildSignature(Context context, String text) {
        String version = "";
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (Exception ignored) {
            }
        }
        return (text == null ? "" : text) + "\n\n---\nApp version: " + version
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE;
    }
}
