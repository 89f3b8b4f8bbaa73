/*
 * Covers the back-press exit dialog and the dialogs MainActivity shows after remote config is
 * fetched at launch. The config tests serve a JSON body from a local HttpServer and point the
 * config URL property at it before launching. The launch helper then pumps the main looper for a
 * while so the fetch and the dialog it causes can complete. After each test the server is stopped,
 * the property cleared and the simulated process ended, in that order.
 */
package com.widget.clocka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import com.widget.clocka.activities.MainActivity;
import com.widget.clocka.fragment.DialogExitFragment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndConfigTest {

    /**
     * Set only by launchWithConfig, so it stays null in tests that start no server, and the null
     * check in processEnd skips it.
     */
    private HttpServer server;

    @Before
    public void processStart() {
        Host.processStart();
    }

    @After
    public void processEnd() throws Exception {
        if (server != null) server.stop(0);
        System.clearProperty(FirebaseRemoteConfig.URL_PROPERTY);
        Host.processEnd();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses back, then looks up the dialog by its class's simple name in the home fragment's
     * child fragment manager. The home fragment is the primary navigation fragment nested one
     * level down, or the top-level one when there is no nested one.
     */
    private static DialogFragment exitDialog(MainActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Fragment home = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (home == null) home = main.getSupportFragmentManager().getPrimaryNavigationFragment();
        return (DialogFragment) home.getChildFragmentManager()
                .findFragmentByTag(DialogExitFragment.class.getSimpleName());
    }

    @Test
    public void backShowsExitDialogWhereNoStaysAndYesFinishes() {
        MainActivity main = Host.launch();
        DialogFragment dialog = exitDialog(main);
        assertNotNull(dialog);
        // No must dismiss the dialog and leave the activity running.
        dialog.getDialog().findViewById(R.id.btnNo).performClick();
        idle();
        assertFalse(main.isFinishing());
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());

        // A fresh launch is used for Yes because the first activity's dialog has already been
        // dismissed.
        MainActivity again = Host.launch();
        exitDialog(again).getDialog().findViewById(R.id.btnYes).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    private MainActivity launchWithConfig(String json) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server.createContext("/config.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
        return launchAndWaitForConfig();
    }

    private static MainActivity launchAndWaitForConfig() throws Exception {
        MainActivity main = Host.launch();
        // 200 rounds of idling with a 10 ms sleep give the background fetch roughly two seconds to
        // finish and post its result to the main looper.
        for (int i = 0; i < 200; i++) {
            idle();
            Thread.sleep(10);
        }
        return main;
    }

    /**
     * Reads the message of the newest dialog and requires that such a dialog exists and is
     * showing.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        // The test expects a served version of 9 to count as newer than the app, so the update
        // dialog appears.
        MainActivity main = launchWithConfig("{\"version_server_com_widget_clocka\": 9}");
        assertEquals(main.getString(R.string.str_this_app_new_version_vv), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.widget.clocka", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void foreignPackageShowsTheClosedAppDialog() throws Exception {
        // A package value that is a URL makes the app show its closed dialog. The positive button
        // opens that URL, with the space percent-encoded in the started intent's data.
        MainActivity main = launchWithConfig("{\"package_com_widget_clocka\": \"http://127.0.0.1/new app\"}");
        assertEquals(main.getString(R.string.str_this_app_is_closed), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://127.0.0.1/new%20app", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedFetchShowsTheReopenMessageAndRecordsIt() throws Exception {
        // No URL property is set here, so the fetch fails. The user sees a toast, and the failure
        // is logged under the CrashLogger tag.
        MainActivity main = launchAndWaitForConfig();
        assertEquals(main.getString(R.string.str_please_open_app_again), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("CrashLogger").stream()
                .anyMatch(log -> log.msg.startsWith("Fetch failed:")));
    }
}
