/*
 * Fetches a JSON list of AnimItem through the app's Volley queue and reports the outcome to one
 * ResultCallback. The file name is built from three remote-config strings. A null list, or any
 * Volley error, becomes an Exception that is logged through CrashLogger and then passed to
 * onError.
 */
package clock.prefs;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import app.util.CrashLogger;
import app.util.StringUtil;

import callback.ResultCallback;

import model.AnimItem;

import network.GsonListRequest;
import network.RequestQueueManager;

import com.android.volley.VolleyError;

public class AnzWidgetLoader {

//region Fields

    private static String fileName;
    /**
     * Shared by every call. A second load before the first answers replaces this field and
     * fileName, so both responses go to the newest callback.
     */
    private static ResultCallback<List<AnimItem>, Exception> callback;

    //endregion

//region Methods

    public static void load(Context context, String folder, ResultCallback<List<AnimItem>, Exception> cb) {
        // With no callback no request is sent.
        if(cb == null) return;
        callback = cb;
        String prefixFileName = FirebaseRemoteConfig.getInstance().getString("key_anz");
        String physicalFileName = FirebaseRemoteConfig.getInstance().getString("key_widget");
        // For example, key_anz "a", main "b" and key_widget "c" give "abc.json".
        fileName = prefixFileName + FirebaseRemoteConfig.getInstance().getString("main") + physicalFileName  + ".json";
        String encodedFile = StringUtil.getInstance().urlEncode(fileName);
        String fileUrl = StringUtil.getInstance().encodeUrl(folder) +  encodedFile;

        GsonListRequest<AnimItem> request = new GsonListRequest<>(
                fileUrl,
                AnimItem.class,
                list -> handleList(encodedFile, list),
                error -> handleError(error));

        // The request is sent asynchronously, and handleList or handleError runs later with its
        // outcome. context must be non-null.
        RequestQueueManager.getInstance(context.getApplicationContext()).add(request);
    }

    private static void handleList(String encodedFile, ArrayList<AnimItem> list) {
        if(list!=null) {
            deliverResult(list);
        } else {
            // A parsed null list counts as a failure, and the message carries the encoded name,
            // not fileName.
            reportError(new Exception("EMPTY FILE:" + encodedFile));
        }
    }

    private static void handleError(VolleyError error) {
        String source = "";
        if(error.getCause() != null && StringUtil.getInstance().hasText(error.getCause().getMessage())) {
            // For a cause with message "timeout" this gives "abc.json||timeout". Otherwise only
            // the file name is used.
            source = fileName + "||" +error.getCause().getMessage();
        } else {
            source = fileName;
        }
        reportError(new Exception(source));
    }

    private static void reportError(Exception error) {
        if(error == null) return;
        // The crash record is the exception's toString plus "_" and fileName, written before the
        // callback is told.
        CrashLogger.getInstance().recordCrash(error + "_" + fileName);
        if(callback != null) {
            callback.onError(error);
        }
    }

    private static void deliverResult(List<AnimItem> result) {
        if(callback != null) {
            callback.onResult(result);
        }
    }

    //endregion
}
