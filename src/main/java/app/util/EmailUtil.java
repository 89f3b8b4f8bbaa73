/*
 * Opens a chooser of email apps with the address, subject and body filled in.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Starts an email to one address. */
public class EmailUtil {

    private static volatile EmailUtil instance;

    private EmailUtil() {}

    public static synchronized EmailUtil getInstance() {
        if (instance == null) {
            instance = new EmailUtil();
        }
        return instance;
    }

    /** An email intent to the address; the chooser title may be empty. */
    public void sendEmail(Context context, String chooserTitle, String address, String subject, String body) {
        if (context == null) return;
        // SENDTO with a bare mailto: URI is answered only by email apps; the address goes in as a
        // one-item array, the form EXTRA_EMAIL expects.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            context.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (ActivityNotFoundException e) {
            CrashLogger.getInstance().logMessage("No email app: " + e.getMessage());
        }
    }
}
