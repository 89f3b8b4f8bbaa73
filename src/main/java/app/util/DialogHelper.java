/*
 * Opens links with a VIEW intent through start, and shows the rate dialog, whose button leads to
 * openAppPage. The store page is tried with the market scheme first and falls back to its web
 * address through openUrl. openUrl only logs when no app can open a link.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.widget.clocka.R;

/** Opens the app's store page and web links, and shows the rate dialog. */
public class DialogHelper {

    private static volatile DialogHelper instance;

    private DialogHelper() {}

    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /** The store's page of this app; the web page where no store app answers. */
    public void openAppPage(Context context) {
        if (context == null) return;
        String id = context.getPackageName();
        try {
            // Only a store app handles the market scheme, so without one startActivity throws.
            start(context, "market://details?id=" + id);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + id);
        }
    }

    public void openUrl(Context context, String url) {
        // A blank or null URL is ignored, as is a null context.
        if (context == null || !StringUtil.getInstance().hasText(url)) return;
        try {
            start(context, url);
        } catch (ActivityNotFoundException e) {
            CrashLogger.getInstance().logMessage("No app opens " + url);
        }
    }

    /** Asks for a rating; its rate button opens the store page. */
    public void showRateDialog(Activity activity) {
        // A finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) return;
        // The message format gets the rate-us text as its argument, the same text as on the
        // button.
        new AlertDialog.Builder(activity)
                .setMessage(String.format(activity.getString(R.string.str_please_leave_us_format_vv),
                        activity.getString(R.string.str_rate_us)))
                .setPositiveButton(activity.getString(R.string.str_rate_us), (d, w) -> openAppPage(activity))
                .show();
    }

    private static void start(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
