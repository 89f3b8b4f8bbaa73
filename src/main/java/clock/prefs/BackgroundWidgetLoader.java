/*
 * Loads a JSON list of BackgroundItem with Volley and hands the outcome to one ResultCallback. It
 * names the file from remote-config keys "key_anz", "main" and "key_bg_widget". A parsed null list
 * and any Volley error both become an Exception. That Exception is logged through CrashLogger and
 * sent to onError.
 */
package clock.prefs;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import model.BackgroundItem;

import app.util.CrashLogger;
import app.util.StringUtil;

import callback.ResultCallback;

import network.GsonListRequest;
import network.RequestQueueManager;

import com.android.volley.VolleyError;

public class BackgroundWidgetLoader {

    //region Fields

    private static String fileName;
    /**
     * Static, so overlapping loads share it. A later load overwrites it and fileName before
     * earlier responses arrive.
     */
    private static ResultCallback<List<BackgroundItem>, Exception> callback;

    //endregion

    //region Methods

    public static void load(Context context, String folder, ResultCallback<List<BackgroundItem>, Exception> cb) {
        // A null callback ends the call before any remote-config read or network request.
        if(cb == null) return;
        callback = cb;
        String prefixFileName = FirebaseRemoteConfig.getInstance().getString("key_anz");
        String physicalFileName = FirebaseRemoteConfig.getInstance().getString("key_bg_widget");
        // With key_anz "p", main "m" and key_bg_widget "bg", the name is "pmbg.json".
        fileName = prefixFileName + FirebaseRemoteConfig.getInstance().getString("main") + physicalFileName  + ".json";
        String encodedFile = StringUtil.getInstance().urlEncode(fileName);
        // The folder and the file name go through different StringUtil helpers before being
        // joined.
        String fileUrl = StringUtil.getInstance().encodeUrl(folder) +  encodedFile;

        GsonListRequest<BackgroundItem> request = new GsonListRequest<>(
                fileUrl,
                BackgroundItem.class,
                list -> handleList(encodedFile, list),
                error -> handleError(error));

        // context must be non-null, since getApplicationContext is called on it. The response is
        // handled later by the lambdas above.
        RequestQueueManager.getInstance(context.getApplicationContext()).add(request);
    }

    private static void handleList(String encodedFile, ArrayList<BackgroundItem> list) {
        if(list!=null) {
            deliverResult(list);
        } else {
            // A null list is reported as "EMPTY FILE:" plus the encoded name.
            reportError(new Exception("EMPTY FILE:" + encodedFile));
        }
    }

    private static void handleError(VolleyError error) {
        String source = "";
        if(error.getCause() != null && StringUtil.getInstance().hasText(error.getCause().getMessage())) {
            // The cause's message is appended after "||" only when it has text. Otherwise the bare
            // file name is used.
            source = fileName + "||" +error.getCause().getMessage();
        } else {
            source = fileName;
        }
        reportError(new Exception(source));
    }

    private static void reportError(Exception error) {
        if(error == null) return;
        // error.toString() and fileName are joined with "_", using the fileName of the latest
        // load.
        CrashLogger.getInstance().recordCrash(error + "_" + fileName);
        if(callback != null) {
            callback.onError(error);
        }
    }

    private static void deliverResult(List<BackgroundItem> result) {
        if(callback != null) {
            callback.onResult(result);
        }
    }

    //endregion
}
