/*
 * Runs the app's main screen and ties together user consent, remote config, banner and
 * interstitial ads, download progress, and widget pinning. onCreate measures the window into
 * screenSize and inflates the binding. initServices then starts the consent request, sets config
 * defaults, loads ads, registers downloadReceiver and may schedule foreground work, and
 * initAfterLayout fetches remote config, which can raise an update or closed-app dialog.
 * downloadReceiver turns finished downloads into WidgetPreferences entries for the widget type
 * held by AppConfig and rebroadcasts that type's action. showInterstitialOrContinue keeps one
 * pending ResultCallback, which the ad callbacks answer once through notifyCallbackError or
 * notifyCallbackSuccess.
 */
package com.widget.clocka.activities;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.widget.clocka.MyApplication;
import com.widget.clocka.R;
import com.widget.clocka.utils.widget.ForegroundServiceWorker;
import com.widget.clocka.utils.widget.MyNotificationService;
import com.widget.clocka.utils.widget.provider.ClockZ0AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ1AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ2AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ3AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ4AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ5AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ6AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ7AppWidgetProvider;
import com.widget.clocka.utils.widget.provider.ClockZ8AppWidgetProvider;

import a4.InterstitialAd;
import a4.InterstitialAdLoadCallback;

import a7.ConsentForm;
import a7.ConsentInformation;
import a7.ConsentRequestParameters;
import a7.FormError;
import a7.UserMessagingPlatform;

import executor.BackgroundExecutor;

import clock.prefs.WidgetPreferences;

import app.ui.binding.ActivityMainBinding;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.WidgetType;

import app.ui.ResultCallback;

import app.ui.ScreenSize;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.error.RemoteConfigSettings;

import app.util.AppConfig;
import app.util.CountCache;
import app.util.CrashLogger;
import app.util.DialogHelper;
import app.util.FileUtil;
import app.util.StringUtil;

import p3.AdError;
import p3.AdRequest;
import p3.AdSize;
import p3.AdView;
import p3.FullScreenContentCallback;
import p3.LoadAdError;

import androidx.navigation.Navigation;

import com.google.android.gms.tasks.Task;

public class MainActivity extends AppCompatActivity {
    /**
     * Used only by showMessage, to post toasts onto the main thread whatever thread the caller is
     * on.
     */
    private final BackgroundExecutor executor = new BackgroundExecutor();
    private ActivityMainBinding binding;
    /**
     * The caller waiting on the current showInterstitialOrContinue request; it is cleared before
     * being answered, so at most one caller waits and each is answered once.
     */
    private ResultCallback<Boolean> resultCallback;
    /**
     * Stays null until the load posted in initServices runs, which is why the lifecycle methods
     * check for null.
     */
    private AdView bannerAd;
    /**
     * Non-null only between a successful load and the ad's end or show failure; a null value makes
     * showInterstitialOrContinue start a new load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in requestConsentInfo; onConsentInfoUpdated and onConsentFormLoaded read it, so
     * they depend on that call having run first.
     */
    private ConsentInformation consentInformation;
    /**
     * Filled in onCreate before anything else; getAdSize falls back to display metrics when it is
     * null.
     */
    ScreenSize screenSize;

    /**
     * Registered in initServices for four actions and dispatched on the action string: two carry a
     * finished file path in "VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED", and two drive the loading
     * overlay.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (action == null || action.isEmpty()) {
                return;
            }

            // The widget type comes from AppConfig when the broadcast arrives, not from the
            // intent, so the file is bound to whatever type AppConfig holds at that moment.
            WidgetType widgetType = null;
            switch (action) {
                case "com.widget.clockaWidget_DMZip_FileDir_Utils":
                    String zipPath = intent.getStringExtra("VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED");
                    if (zipPath == null || zipPath.isEmpty()) return;

                    Uri zipUri = Uri.parse(zipPath);
                    widgetType = AppConfig.getInstance().getRemoteStore();
                    setProgressVisible(false);

                    File zipFile = new File(zipUri.getPath());
                    // This folder name is used both as the extraction directory and as the
                    // preferences key for the frame list below.
                    String folderName = FileUtil.getInstance().getFolderName(zipFile.getName());

                    // The target is a subdirectory under the external files directory named after
                    // the package, so it lives with the app's other downloaded assets.
                    File dir = new File(context.getExternalFilesDir(context.getPackageName()), folderName);
                    if (!dir.exists()) {
                        boolean created = dir.mkdirs();
                        CrashLogger.getInstance().logMessage("Create folder:" + created);
                    }
                    CrashLogger.getInstance().logMessage("folderAnim:" + folderName);
                    // With no Handler given, onReceive runs on the main thread, so the unzip holds
                    // the UI until it returns.
                    FileUtil.getInstance().unzip(zipFile, dir);
                    showMessage(getString(R.string.str_download_successful));
                    setProgressVisible(false);
                    // Without a selected type, the files stay extracted but no preference points
                    // at them and no widget is told.
                    if (widgetType != null) {
                        WidgetPreferences.getInstance(getApplicationContext())
                                .setFolder(widgetType, folderName);
                        // name_img.txt inside the extracted folder lists the frame names; they are
                        // stored under folderName so the widget can look up frames by folder.
                        File nameListFile = new File(context.getExternalFilesDir(context.getPackageName()) + "/" + folderName,
                                "name_img.txt");

                        List<String> frameNames = FileUtil.getInstance().readLines(getApplicationContext(), nameListFile);
                        WidgetPreferences.getInstance(getApplicationContext()).putList(folderName, frameNames);
                        // Sending the type's action lets the matching widget redraw with the new
                        // folder.
                        broadcastWidgetType(widgetType);
                    }
                    break;
                // For an image, only the file name is stored; the file stays where the download
                // put it, and the mkdirs step only ensures the files directory exists.
                case "com.widget.clockaWidget_DMImg_FileDir_Utils":
                    String imagePath = intent.getStringExtra("VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED");
                    if (imagePath == null) return;

                    Uri imageUri = Uri.parse(imagePath);
                    widgetType = AppConfig.getInstance().getRemoteStore();

                    File imageFile = new File(imageUri.getPath());
                    File filesDir = context.getExternalFilesDir(context.getPackageName());
                    String fileName = imageFile.getName();
                    if (!filesDir.exists()) {
                        boolean created = filesDir.mkdirs();
                        CrashLogger.getInstance().logMessage("Create folder:" + created);
                    }

                    showMessage(getString(R.string.str_download_successful));
                    setProgressVisible(false);

                    if (widgetType != null) {
                        WidgetPreferences.getInstance(getApplicationContext())
                                .setBackgroundFile(widgetType, fileName);
                        broadcastWidgetType(widgetType);
                    }
                    break;
                case "com.widget.clockacl1":
                    // The receiver can still fire while the activity is being torn down, so the
                    // overlay is touched only while the activity exists.
                    if (!isDestroyed()) {
                        setProgressText(getString(R.string.str_downloading));
                        setProgressVisible(true);
                    }
                    break;
                case "com.widget.clockacl2":
                    if (!isDestroyed()) {
                        // "dm_2" carries the progress text, which is shown as sent.
                        String progress = intent.getStringExtra("dm_2");
                        setProgressText(progress);
                        setProgressVisible(true);
                    }
                    break;
                // Any other action is ignored.
                default:
                    return;
            }
        }
    };

    /**
     * The defaults equal the local version 8 and the app's own package name, so keys missing on
     * the server never raise the update or closed-app dialog.
     */
    private void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteConfigSettings configSettings = new RemoteConfigSettings.RemoteConfigSettingsBuilder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        Map<String, Object> defaults = new HashMap<>();
        defaults.put("version_server_com_widget_clocka", 8);
        defaults.put("package_com_widget_clocka", "com.widget.clocka");
        remoteConfig.setDefaultsAsync(defaults);
        remoteConfig.i();
    }

    /**
     * The load is asynchronous; its callbacks store the ad in interstitialAd and answer any caller
     * still waiting.
     */
    private void loadInterstitialAd() {
        if (isFinishing()) return;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getString(R.string.str_ads_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The stored ad is shown by the next showInterstitialOrContinue call once
                        // the show count allows it.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void b() {
                                // Clearing the ad here makes the next request start a new load;
                                // the waiting caller gets success.
                                interstitialAd = null;
                                notifyCallbackSuccess();
                            }


                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // On a show failure, the ad is dropped and the caller gets the
                                // error text.
                                interstitialAd = null;
                                notifyCallbackError(adError.c());
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A caller that was already answered with "empty" is not answered again,
                        // because notifyCallbackError finds resultCallback null.
                        interstitialAd = null;
                        notifyCallbackError(loadAdError.c());
                    }
                });
    }

    /**
     * Only a successful fetch runs the version and package checks; any other outcome goes to
     * onRemoteConfigComplete, which reacts only to an exception.
     */
    private void onRemoteConfigFetched(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // fetch success.
            AppConfig.getInstance().refreshConfig();
            checkRemoteConfigValues();
        } else {
            onRemoteConfigComplete(task);
        }
    }

    /**
     * Each dismissal loads the form again; onConsentFormLoaded shows it only while the status is
     * still 2, so the cycle ends once that status changes.
     */
    private void onConsentFormDismissed(FormError formError) {
        requestConsentForm();
    }

    private void onConsentFormLoaded(ConsentForm consentForm) {
        // 2: consent required
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(this, this::onConsentFormDismissed);
        }
    }

    /**
     * Failures to load the form are only logged and not retried.
     */
    private static void logConsentFormError(FormError formError) {
        CrashLogger.getInstance().logMessage("formError" + formError.a());
    }

    /**
     * Converts the window width in pixels to dp for the adaptive banner; for example, 1080 px at
     * density 2.75 gives 392.7, truncated to 392.
     */
    @NonNull
    private AdSize getAdSize() {
        float windowWidth = screenSize == null ? getResources().getDisplayMetrics().widthPixels :
                screenSize.getWidth();
        float adDensity = screenSize == null ?
                getResources().getDisplayMetrics().density : screenSize.getDensity();
        int adWidth = (int) (windowWidth / adDensity);

        return AdSize.a(this, adWidth);
    }

    /**
     * The update dialog can't be cancelled, so this button is the only way out, and it leaves the
     * app by finishing the activity.
     */
    private void onUpdateDialogClick(DialogInterface dialog, int which) {
        if (isFinishing()) return;

        DialogHelper.getInstance().openAppPage(this);
        dialog.dismiss();
        finish();
    }

    /**
     * The URL comes from remote config and is encoded before it is opened; the activity then
     * finishes.
     */
    private void onClosedDialogDownloadClick(String downloadUrl, DialogInterface dialog, int which) {
        if (isFinishing()) return;

        DialogHelper.getInstance().openUrl(this, StringUtil.getInstance().encodeUrl(downloadUrl));
        dialog.dismiss();
        finish();
    }

    /**
     * Reached only through showMessage, which runs it on the main thread.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Consent and config defaults do not need the layout; everything after the binding check does,
     * so it is skipped if inflation has not happened.
     */
    void initServices() {
        requestConsentInfo();
        initRemoteConfig();
        if (binding == null) return;
        // Posting defers the banner until the container's message queue runs, after setContentView
        // has attached it.
        binding.adContainerView.post(this::loadBannerAd);
        loadInterstitialAd();

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.widget.clockacl2");
        intentFilter.addAction("com.widget.clockaWidget_DMZip_FileDir_Utils");
        intentFilter.addAction("com.widget.clockaWidget_DMImg_FileDir_Utils");
        intentFilter.addAction("com.widget.clockacl1");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, downloadReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        scheduleForegroundWork();
    }

    private static void logConsentFormErrorOnRequest(FormError formError) {
        CrashLogger.getInstance().logMessage("formError" + formError.a());
    }

    /**
     * The form is requested only when consentInformation.b() returns true.
     */
    private void onConsentInfoUpdated() {
        CrashLogger.getInstance().logMessage("onConsentInfoUpdateSuccess");
        if (consentInformation.b()) {
            requestConsentForm();
        }
    }

    /**
     * A new AdView is made on each call, and the container is emptied first so repeated calls
     * don't stack banners.
     */
    private void loadBannerAd() {
        if (isFinishing()) return;
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.str_ads_banner));
        if (binding == null) return;
        binding.adContainerView.removeAllViews();
        binding.adContainerView.addView(bannerAd);
        // The size is set before loadAd, using the window width from getAdSize.
        bannerAd.setAdSize(getAdSize());
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    // Method that displays the update dialog
    private void showUpdateDialog() {
        // The dialog has one button and can't be cancelled, so the user must go through
        // onUpdateDialogClick.
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_version_update));
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.str_this_app_new_version_vv));

        builder.setPositiveButton(getString(R.string.str_update), this::onUpdateDialogClick);
        builder.show();
    }

    /**
     * webUrl is the package_com_widget_clocka value from remote config; the dialog can't be
     * cancelled and offers only the download button.
     */
    private void showClosedAppDialog(String webUrl) {
        if (isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.str_this_app_is_closed));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.str_download),
                (d, w) -> onClosedDialogDownloadClick(webUrl, d, w));
        builder.show();
    }

    /**
     * Uses default request parameters; success continues in onConsentInfoUpdated, and a failure is
     * only logged.
     */
    private void requestConsentInfo() {
        if (isFinishing()) return;
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::onConsentInfoUpdated,
                formError -> logConsentFormErrorOnRequest(formError));
    }

    /**
     * Every completion, whether success or failure, is handled by onRemoteConfigFetched.
     */
    private void fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance()
                .i()
                .addOnCompleteListener(this::onRemoteConfigFetched);
    }

    /**
     * The two checks are independent, so both dialogs can open; a server version of 9 raises the
     * update dialog, while 8 or lower does not.
     */
    private void checkRemoteConfigValues() {
        int serverVersion = (int) FirebaseRemoteConfig.getInstance().j("version_server_com_widget_clocka");
        long curVersion = 8;
        if (serverVersion > curVersion) {
            showUpdateDialog();
        }
        String urlMarket = FirebaseRemoteConfig.getInstance().getString("package_com_widget_clocka");
        // Any non-empty value other than the app's own package name is treated as the address for
        // the closed-app dialog.
        if (StringUtil.getInstance().hasText(urlMarket) && !urlMarket.equals("com.widget.clocka")) {
            showClosedAppDialog(urlMarket);
        }
    }

    /**
     * The fixed name "123411" and APPEND_OR_REPLACE policy go with every request, so repeated
     * launches queue under the same name, and a failed or cancelled chain is replaced.
     */
    private void scheduleForegroundWork() {
        // Work is enqueued only when MyNotificationService is not running and WidgetPreferences
        // reports the feature as enabled.
        boolean serviceIsRunning = AppConfig.getInstance().isServiceRunning(getApplicationContext(),
                MyNotificationService.class);
        boolean isScheduled = WidgetPreferences.getInstance(getApplicationContext()).isEnabled();
        if (!serviceIsRunning && isScheduled) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(
                    ForegroundServiceWorker.class).build();
            WorkManager.getInstance(getApplicationContext()).beginUniqueWork(
                            String.valueOf(123411), ExistingWorkPolicy.APPEND_OR_REPLACE,
                            workRequest)
                    .enqueue();
        }
    }

    /**
     * Called from onCreate right after initServices, so the fetch starts once defaults are set.
     */
    protected void initAfterLayout() {
        fetchRemoteConfig();
    }

    /**
     * Public so it can be re-run; the form opens only if onConsentFormLoaded finds the required
     * status.
     */
    public void requestConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                this::onConsentFormLoaded,
                formError -> logConsentFormError(formError));
    }

    /**
     * Failures with a null or empty message are dropped without being recorded.
     */
    public void onCallFailure(Throwable t) {
        if (isFinishing()) return;
        if (t != null && StringUtil.getInstance().hasText(t.getMessage())) {
            String errorMessage = "Call failed:" + t.getMessage();
            CrashLogger.getInstance().recordCrash(errorMessage);
        }
    }

    /**
     * The toast and the crash record both need a non-empty message; otherwise nothing happens.
     */
    public void onFetchFailure(Exception e) {
        if (isFinishing()) return;
        if (e != null && StringUtil.getInstance().hasText(e.getMessage())) {
            showMessage(getString(R.string.str_please_open_app_again));
            String errorMessage = "Fetch failed:" + e.getMessage();
            CrashLogger.getInstance().recordCrash(errorMessage);
        }
    }

    public void onRemoteConfigComplete(Task<Boolean> task) {
        if (isFinishing()) return;
        // A task that finished without an exception produces no message or record.
        if (task != null) {
            if (task.getException() != null) {
                onFetchFailure(task.getException());
            }
        }
    }

    /**
     * The same id goes under five parameters, and the same bundle is logged as three separate
     * events.
     */
    void logSelectItem(String id) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, id);
        bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void logItemSelection(String itemId) {
        if (isFinishing()) return;
        logSelectItem(itemId);
    }

    /**
     * Sends an intent with only the type's action set, so any receiver in the widgets that listens
     * for that action gets it.
     */
    public void broadcastWidgetType(WidgetType widgetType) {
        if (widgetType == null || isDestroyed()) return;
        Intent intent = new Intent();
        intent.setAction("" + widgetType.getAction());
        this.sendBroadcast(intent);
    }

    // Each request is answered once: an ad load that fails after the caller already got "empty"
    // must not act on it a second time.
    void notifyCallbackError(String message) {
        if (resultCallback != null) {
            // The field is cleared before the call so that a callback which starts a new request
            // keeps its new pending callback.
            ResultCallback<Boolean> callback = resultCallback;
            resultCallback = null;
            callback.onError(message);
        }
    }

    /**
     * Follows the same answer-once rule; the success value is always true.
     */
    void notifyCallbackSuccess() {
        if (resultCallback != null) {
            ResultCallback<Boolean> callback = resultCallback;
            resultCallback = null;
            callback.onSuccess(true);
        }
    }

    /**
     * Guarded like setProgressVisible, because download broadcasts can arrive while the activity
     * is being destroyed.
     */
    public void setProgressText(String message) {
        if (binding == null || isDestroyed()) return;
        binding.includeLoading.tvStatusDownload.setText(String.format("%s", message));
    }

    public void setProgressVisible(boolean visible) {
        if (binding == null || isDestroyed()) return;
        // INVISIBLE hides the overlay but keeps its layout space.
        binding.includeLoading.rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * When no ad is ready, a load starts and the caller is answered "empty" at once, so its flow
     * goes on without an ad. When an ad is ready, the shared count in MyApplication goes up: the
     * first time it becomes 1 and the caller gets "will show ads after."; the second time it
     * becomes 2 and the ad is shown, with the answer coming later from the ad callbacks.
     */
    public void showInterstitialOrContinue(@NonNull ResultCallback<Boolean> onFinish) {
        if (onFinish == null) return;
        resultCallback = onFinish;
        if (interstitialAd == null) {
            loadInterstitialAd();
            notifyCallbackError("empty");
        } else {
            MyApplication myApp = (MyApplication) getApplication();
            // A negative count is reset to 0 before counting, so the first-show skip still
            // applies.
            if (myApp.adShowCount < 0) myApp.adShowCount = 0;
            myApp.adShowCount += 1;
            if (myApp.adShowCount > 1) {
                interstitialAd.show(this);
            } else {
                notifyCallbackError("will show ads after.");
            }
        }
    }

    /**
     * Empty text and a finishing activity are skipped; the toast is posted to the main thread.
     */
    public void showMessage(String message) {
        if (isFinishing() || !StringUtil.getInstance().hasText(message)) return;
        executor.mainThread().execute(() -> showToast(message));
    }


    /**
     * Pin requests need API 26 or later and a launcher that supports them; each of W_0 to W_8 maps
     * to its own provider class.
     */
    public void requestPinWidget(WidgetType originWidgetType) {
        if (isDestroyed() || originWidgetType == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
        boolean pinSupported = appWidgetManager.isRequestPinAppWidgetSupported();
        ComponentName from = null;
        if (pinSupported) {
            if (originWidgetType == WidgetType.W_0) {
                from = new ComponentName(this, ClockZ0AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_1) {
                from = new ComponentName(this, ClockZ1AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_2) {
                from = new ComponentName(this, ClockZ2AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_3) {
                from = new ComponentName(this, ClockZ3AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_4) {
                from = new ComponentName(this, ClockZ4AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_5) {
                from = new ComponentName(this, ClockZ5AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_6) {
                from = new ComponentName(this, ClockZ6AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_7) {
                from = new ComponentName(this, ClockZ7AppWidgetProvider.class);
            } else if (originWidgetType == WidgetType.W_8) {
                from = new ComponentName(this, ClockZ8AppWidgetProvider.class);
            }
            // No configuration extras or success callback are passed, so the launcher's pin prompt
            // alone handles the result.
            appWidgetManager.requestPinAppWidget(from, null, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        screenSize = new ScreenSize();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenSize.setDensity(metrics.density);
        // On API 30 and later the current window bounds give the full size directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            screenSize.setWidth(bounds.width());
            screenSize.setHeight(bounds.height());
        } else {
            // The earlier height can leave out system bars; getRealMetrics overwrites metrics and
            // any extra height is added, so 2220 becomes 2340 when the real height is 2340.
            int screenHeight = metrics.heightPixels;
            getWindowManager().getDefaultDisplay()
                    .getRealMetrics(metrics);
            screenHeight += (metrics.heightPixels > screenHeight) ? metrics
                    .heightPixels - screenHeight
                    : 0;

            screenSize.setHeight(screenHeight);
            // The width is read after getRealMetrics overwrote metrics, so it is the real display
            // width.
            screenSize.setWidth(metrics.widthPixels);
        }

        CrashLogger.getInstance().logMessage("size:" + screenSize.getWidth() + "_" + screenSize.getHeight());
        // The theme must be set before super.onCreate for it to apply to this activity's views.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // initServices must run after setContentView, because it uses the binding's ad container.
        initServices();
        initAfterLayout();
    }


    @Override
    protected void onDestroy() {
        CrashLogger.getInstance().logMessage("Destroy Activity: "
                + this.getClass().getSimpleName());
        // Resources are released before super.onDestroy, while the activity can still unregister
        // its receiver.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner may still be null if the posted load has not run yet.
        if (bannerAd != null) {
            bannerAd.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.d();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled by the nav controller hosted in nav_main_fragment.
        return Navigation.findNavController(this, R.id.nav_main_fragment).navigateUp();
    }

    protected void releaseResources() {
        if (downloadReceiver != null) {
            // Unregistering a receiver that isn't registered throws IllegalArgumentException,
            // which is ignored here; the field is cleared only after a successful unregister.
            try {
                unregisterReceiver(downloadReceiver);
                downloadReceiver = null;
            } catch (IllegalArgumentException e) {
            }
        }

        if (bannerAd != null) {
            bannerAd.a();
        }

        // Clears the shared counts in CountCache and drops any loaded interstitial so it isn't
        // kept past this activity.
        CountCache.getInstance().clearCounts();
        interstitialAd = null;
    }
}
