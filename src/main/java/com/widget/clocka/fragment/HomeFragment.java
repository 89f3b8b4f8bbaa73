/*
 * Runs the home screen: a pager of clock widget types, one page per entry in items, with overlay
 * panels for settings, icon change, background change and a side menu. Selecting a page stores its
 * type in currentType, which then drives the settings title, which interval and reset options
 * show, the interval highlight, pinning and every per-type preference write. Panels open through
 * broadcast intents with five action strings, registered in initView, and through the menu button.
 * When remote config completes, animation and background lists load into the ViewModel, whose
 * observers feed the two grid adapters. A back press counts toward exit through exitCount and
 * shows an exit dialog.
 */
package com.widget.clocka.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.widget.clocka.R;
import com.widget.clocka.activities.MainActivity;
import com.widget.clocka.utils.GridLayoutManagerWrapper;

import adapter.BackgroundChangeAdapter;
import adapter.AnimChangeAdapter;
import adapter.ClockPagerAdapter;

import clock.prefs.BackgroundWidgetLoader;
import clock.prefs.AnzWidgetLoader;
import clock.prefs.WidgetPreferences;

import app.ui.binding.HomeFragmentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.FlipInterval;
import model.WidgetType;

import app.ui.ResultCallback;

import model.WidgetItem;

import model.AnimItem;
import model.BackgroundItem;

import app.util.AppConfig;
import app.util.DialogHelper;
import app.util.DebouncedClickListener;
import app.util.EmailUtil;
import app.util.ImageDownloader;
import app.util.ListHasher;
import app.util.StringUtil;
import app.util.ZipDownloader;

import images.ImageUrlProvider;

import viewmodel.WidgetViewModel;

public class HomeFragment extends BaseFragment<WidgetViewModel> {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView; every view helper returns
     * early while it is null, so late callbacks cannot touch a destroyed view.
     */
    HomeFragmentBinding binding;
    /**
     * Counts exit requests; requestExit finishes the activity once it exceeds 1, and a back press
     * plus a confirmed exit reach 2 from 0.
     */
    private int exitCount = 0;
    /**
     * Starts different from noHash, so the first non-empty animation result is pushed to the
     * ViewModel; after that it holds the last list's hash.
     */
    private int widgetHash = -2;
    private int noHash = -1;

    /**
     * Open or closed state of each overlay; the click handlers flip these and pass the new value
     * to the matching setter.
     */
    private boolean bgVisible = false;
    private boolean iconVisible = false;
    private boolean menuOpen = false;
    private boolean settingsVisible = false;

    /**
     * Pager items in page order, so a pager position indexes straight into this list in
     * selectItem.
     */
    private ArrayList<WidgetItem> items;

    private BackgroundChangeAdapter backgroundAdapter;
    private AnimChangeAdapter animAdapter;
    // Track currently selected clock type for settings menu
    private WidgetType currentType;
    /**
     * Kept so the same callback object registered in setupPageListener can be referenced later.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Handles the five panel actions registered in initView; each action first closes the menu and
     * every panel, then reapplies the per-type settings layout before acting.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;

            String action = intent.getAction();
            // Reset to normal state (all panels hidden)
            resetFlags();
            menuOpen = false;
            setMenuVisible(false);

            // Runs before the switch, so whichever panel opens already shows the interval and
            // reset options for the current type.
            updateSettingsForType();
            updateOptionVisibility();
            // Because resetFlags has just set every panel flag to false, the toggles in the click
            // handlers flip from false and open the chosen panel rather than closing it.
            switch (action) {
                case "action_fake_view_clicked":
                    settingsVisible = false;
                    bgVisible = false;
                    iconVisible = false;

                    setSettingsVisible(false);
                    setChangeIconVisible(false);
                    setChangeBackgroundVisible(false);
                    break;
                case "action_settings_clicked":
                    onSettingsClicked();
                    break;
                case "action_icon_clicked":
                    onIconClicked();
                    break;
                case "action_background_clicked":
                    onBackgroundClicked();
                    break;
                case "action_add_widget_clicked":
                    onAddWidgetClicked();
                    break;
            }

        }
    };

    /**
     * Label text comes from integer resources, one per interval button, formatted with the default
     * locale.
     */
    private void setSizeLabels() {
        if (binding == null) return;
        binding.includedSettings.tv30Interval.setText(String.format(Locale.getDefault(), "%d", getResources().getInteger(R.integer.i_30)));
        binding.includedSettings.tv40Interval.setText(String.format(Locale.getDefault(), "%d", getResources().getInteger(R.integer.i_40)));
        binding.includedSettings.tv50Interval.setText(String.format(Locale.getDefault(), "%d", getResources().getInteger(R.integer.i_50)));
        binding.includedSettings.tv60Interval.setText(String.format(Locale.getDefault(), "%d", getResources().getInteger(R.integer.i_60)));
        binding.includedSettings.tv70Interval.setText(String.format(Locale.getDefault(), "%d", getResources().getInteger(R.integer.i_70)));

    }


    /**
     * Progress is shown through the host activity, which is cast to MainActivity; nothing happens
     * when detached.
     */
    private void showProgress(boolean show) {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).setProgressVisible(show);
    }

    /**
     * INVISIBLE keeps the panel's space in the layout, unlike the GONE used for individual
     * settings rows.
     */
    private void setChangeBackgroundVisible(boolean visible) {
        if (binding == null) return;
        binding.includedChangeBackground.rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }

    private void setChangeIconVisible(boolean visible) {
        if (binding == null) return;
        binding.includedChangeIcon.rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setMenuVisible(boolean visible) {
        if (binding == null) return;
        binding.includedMenu.rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setSettingsVisible(boolean visible) {
        if (binding == null) return;

        int visibility = visible ? View.VISIBLE : View.INVISIBLE;

        binding.includedSettings.rootLayout.setVisibility(visibility);
    }

    /**
     * W_0 hides the interval rows and every other listed type shows them; any unlisted type
     * returns early and leaves the rows as they were.
     */
    private void updateSettingsForType() {
        if (currentType == null) return;

        boolean show;
        switch (currentType) {
            case W_0:
                show = false;
                break;

            case W_8:
            case W_1:
            case W_2:
            case W_4:
            case W_5:
            case W_6:
            case W_7:
            case W_3:
                show = true;
                break;
            default:
                return;
        }
        setTypeSettingsVisible(show);

    }

    /**
     * GONE removes the interval title, the five buttons and vFakeV1 from layout, so the remaining
     * settings rows close up.
     */
    private void setTypeSettingsVisible(boolean visible) {
        if (binding == null) return;

        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.includedSettings.tvTitleIntervalRepeat.setVisibility(visibility);
        binding.includedSettings.tv30Interval.setVisibility(visibility);
        binding.includedSettings.tv40Interval.setVisibility(visibility);
        binding.includedSettings.tv50Interval.setVisibility(visibility);
        binding.includedSettings.tv60Interval.setVisibility(visibility);
        binding.includedSettings.tv70Interval.setVisibility(visibility);
        binding.includedSettings.vFakeV1.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /* Toggle individual options by widget type */
    private void updateOptionVisibility() {
        if (currentType == null) return;

        // Reset both options to visible before adjusting
        setFirstOptionVisible(true);
        setSecondOptionVisible(true);

        // Cases are positions in the widget type's declaration order
        switch (currentType.ordinal()) {

            // Both options were set visible just above, so each case only hides one: ordinal 0
            // hides the reset-icon row, ordinals 2 and 4 to 7 hide the reset-background row, and
            // any other ordinal, for example 1 or 3, keeps both.
            case 0:
                setSecondOptionVisible(false);
                break;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                setFirstOptionVisible(false);
                break;
            default:
                break;
        }
    }

    private void setFirstOptionVisible(boolean visible) {
        if (binding == null) return;
        binding.includedSettings.tvResetBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setSecondOptionVisible(boolean visible) {
        if (binding == null) return;
        binding.includedSettings.tvResetIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Pinning goes ahead on both the success and error callbacks of the interstitial step, so a
     * failed ad never blocks adding a widget.
     */
    private void onAddWidgetClicked() {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showInterstitialOrContinue(new ResultCallback<Boolean>() {
            @Override
            public void onError(String message) {
                enableAndPin();
            }

            @Override
            public void onSuccess(Boolean result) {
                enableAndPin();
            }
        });
    }

    /**
     * Both callbacks toggle the same way, so the background panel opens whether or not the
     * interstitial step succeeds.
     */
    private void onBackgroundClicked() {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showInterstitialOrContinue(new ResultCallback<Boolean>() {
            @Override
            public void onError(String message) {
                bgVisible = !bgVisible;
                setChangeBackgroundVisible(bgVisible);
            }

            @Override
            public void onSuccess(Boolean result) {
                bgVisible = !bgVisible;
                setChangeBackgroundVisible(bgVisible);
            }
        });
    }

    /**
     * Same pattern as the background handler, applied to the icon panel and its flag.
     */
    private void onIconClicked() {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showInterstitialOrContinue(new ResultCallback<Boolean>() {
            @Override
            public void onError(String message) {
                iconVisible = !iconVisible;
                setChangeIconVisible(iconVisible);
            }

            @Override
            public void onSuccess(Boolean result) {
                iconVisible = !iconVisible;
                setChangeIconVisible(iconVisible);
            }
        });
    }

    /**
     * Same pattern again for the settings panel; the panel is shown only after the interstitial
     * step calls back.
     */
    private void onSettingsClicked() {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showInterstitialOrContinue(new ResultCallback<Boolean>() {
            @Override
            public void onError(String message) {
                settingsVisible = !settingsVisible;
                setSettingsVisible(settingsVisible);
            }

            @Override
            public void onSuccess(Boolean result) {
                settingsVisible = !settingsVisible;
                setSettingsVisible(settingsVisible);
            }
        });
    }

    /**
     * Any earlier dialog with the same tag is removed in the same transaction, so at most one exit
     * dialog is attached; show commits the transaction, which is also added to the back stack.
     */
    private void showExitDialog() {
        String dialogFragName = DialogExitFragment.class.getSimpleName();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment preFrag = getChildFragmentManager().findFragmentByTag(dialogFragName);
        if (preFrag != null) ft.remove(preFrag);
        ft.addToBackStack(null);

        DialogExitFragment dialogExitFragment = new DialogExitFragment();
        dialogExitFragment.setListener(
                new DialogExitFragment.ExitCallback() {
                    @Override
                    public void onRateClicked() {
                        if (getActivity() != null) {
                            DialogHelper.getInstance().showRateDialog(getActivity());
                        }
                    }

                    @Override
                    public void onExitChosen(boolean exit) {
                        // The choice is ignored while the activity is finishing; an exit choice
                        // calls requestExit, which finishes once the count exceeds 1.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (exit) {
                                requestExit();
                            } else {
                                // Choosing to stay sets the counter to -1; from there three more
                                // requestExit calls are needed before the count exceeds 1 and the
                                // activity finishes.
                                exitCount = -1;
                                if (dialogExitFragment.getDialog() != null) {
                                    if (dialogExitFragment.getDialog().isShowing()) {
                                        dialogExitFragment.dismiss();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onDismissed() {
                        // Dismissal counts as one more exit request.
                        requestExit();
                    }
                });
        dialogExitFragment.show(ft, dialogFragName);
    }

    /**
     * Shows a one-based position, for example position 0 with 9 types reads 1/9; callers pass the
     * number of WidgetType constants as the total.
     */
    private void updatePageIndicator(int currentPos, int total) {
        if (binding == null) return;

        String pageText = String.format(Locale.getDefault(),
                "%d/%d", currentPos + 1, total);
        binding.tvIndex.setText(pageText);
    }

    /**
     * Does nothing until a page has set currentType; otherwise marks widgets enabled in
     * preferences before asking the activity to pin this type.
     */
    private void enableAndPin() {
        if (getActivity() == null || currentType == null) return;
        WidgetPreferences.getInstance(getActivity()).enable();
        ((MainActivity) getActivity()).requestPinWidget(currentType);
    }

    /**
     * Fetches animation items from the configured server; errors and empty results are only
     * reported, and the ViewModel is left unchanged for them.
     */
    private void loadWidgets() {
        if (getActivity() == null) return;
        String server = AppConfig.getInstance().getServer();

        AnzWidgetLoader.load(getActivity(), server, new callback.ResultCallback<List<AnimItem>, Exception>() {
            @Override
            public void onError(Exception throwable) {
                if (getActivity() == null) return;
                showThrowable(throwable);

            }

            @Override
            public void onResult(List<AnimItem> data) {
                if (getActivity() == null) return;
                if (data == null || data.isEmpty()) {
                    showMessage(getString(R.string.str_data_empty));
                } else {
                    // The list is pushed and hashed only while widgetHash differs from noHash; if
                    // a hash ever equals noHash, later results are no longer pushed.
                    if (widgetHash != noHash) {
                        if (viewModel != null)
                            viewModel.setAnimList(data);
                        widgetHash = ListHasher.getInstance().hashList(data);
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadWidgets for background items, with no hash check: every non-empty result
     * replaces the ViewModel list.
     */
    private void loadBackgrounds() {
        if (getActivity() == null) return;
        String server = AppConfig.getInstance().getServer();

        BackgroundWidgetLoader.load(getActivity(), server, new callback.ResultCallback<List<BackgroundItem>, Exception>() {
            @Override
            public void onError(Exception throwable) {
                if (getActivity() == null) return;
                showThrowable(throwable);

            }

            @Override
            public void onResult(List<BackgroundItem> data) {
                if (getActivity() == null) return;
                if (data == null || data.isEmpty()) {
                    showMessage(getString(R.string.str_data_empty));
                } else {
                    if (viewModel != null)
                        viewModel.setBackgroundList(data);
                }
            }
        });
    }

    private void fetchAndLoad() {
        // Loads start only after remote config completes; a failure goes to showTask.
        FirebaseRemoteConfig.getInstance().i().addOnCompleteListener(task -> {
            onRemoteConfigReady(task);
        });
    }

    /**
     * Adapter listeners are attached before the binding check, so item taps are wired even if the
     * view is gone; the view listeners below need the binding.
     */
    private void setupClickListeners() {
        if (animAdapter != null) {
            animAdapter.setListener(this::onAnimSelected);
        }

        if (backgroundAdapter != null) {
            backgroundAdapter.setListener(this::onBackgroundSelected);
        }

        // Every view listener below is a DebouncedClickListener and routes its work through
        // onSafeClick.
        if (binding == null) return;

        // Menu
        binding.ivMenu.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onMenuClicked();
            }
        });

        // Interval selection clicks
        binding.includedSettings.tv30Interval.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onIntervalSelected(FlipInterval.IN_30);
            }
        });

        binding.includedSettings.tv40Interval.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onIntervalSelected(FlipInterval.IN_40);
            }
        });

        binding.includedSettings.tv50Interval.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onIntervalSelected(FlipInterval.IN_50);
            }
        });

        binding.includedSettings.tv60Interval.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onIntervalSelected(FlipInterval.IN_60);
            }
        });

        binding.includedSettings.tv70Interval.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onIntervalSelected(FlipInterval.IN_70);
            }
        });

        // Reset buttons
        binding.includedSettings.tvResetIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onResetFolder();
            }
        });

        binding.includedSettings.tvResetBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onResetBackground();
            }
        });

        // Menu actions
        binding.includedMenu.includeAboutUs.tvFeedback.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onFeedbackClicked();
            }
        });

        binding.includedMenu.includeAboutUs.tvRateUs.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                showRateDialog();
            }
        });

        binding.includedMenu.includeTutorials.tvChangeAllBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onChangeAllBackgroundClicked();
            }
        });

        binding.includedMenu.includeTutorials.tvReduceFlicker.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onReduceFlickerClicked();
            }
        });
    }

    /**
     * Progress stays visible while the list is null or empty and hides once data arrives; for
     * example a list of 3 items gives isEmpty false and hides progress.
     */
    private void updateBackgroundList(List<BackgroundItem> data) {
        boolean isEmpty = (data == null);

        if (data != null) {
            if (backgroundAdapter != null) {
                backgroundAdapter.submitList(data);
            }
            isEmpty = data.isEmpty();
        }

        showProgress(isEmpty);
    }

    /**
     * Same rule as updateBackgroundList, applied to the animation grid.
     */
    private void updateAnimList(List<AnimItem> data) {
        boolean isEmpty = (data == null);

        if (data != null) {
            if (animAdapter != null) {
                animAdapter.submitList(data);
            }
            isEmpty = data.isEmpty();
        }

        showProgress(isEmpty);
    }

    /**
     * Increments first, then finishes only when the count is above 1, so a single call from 0
     * never finishes the activity.
     */
    private void requestExit() {
        exitCount++;
        if (exitCount > 1) {
            if (getActivity() != null) getActivity().finish();
        }
    }

    /**
     * Ignores negative positions and calls made before initView builds items; otherwise the
     * selected page's type becomes currentType for all later settings work.
     */
    private void selectItem(int position) {
        if (position < 0 || binding == null || items == null) return;

        currentType = items.get(position).type;
        // The total is the number of WidgetType constants, not the size of items.
        updatePageIndicator(position, WidgetType.values().length);
        // Refreshes the title and interval highlight before resetFlags closes any open panel, so a
        // panel left open on the previous page does not stay open.
        updateSettingsText();
        resetFlags();
    }

    private void initView() {
        if (binding == null) return;

        // Initialize items
        items = new ArrayList<>();
        // The insertion order here is the page order the pager shows, starting with W_3 and ending
        // with W_0.
        items.add(new WidgetItem(WidgetType.W_3));
        items.add(new WidgetItem(WidgetType.W_8));
        items.add(new WidgetItem(WidgetType.W_7));
        items.add(new WidgetItem(WidgetType.W_6));
        items.add(new WidgetItem(WidgetType.W_5));
        items.add(new WidgetItem(WidgetType.W_4));
        items.add(new WidgetItem(WidgetType.W_2));
        items.add(new WidgetItem(WidgetType.W_1));
        items.add(new WidgetItem(WidgetType.W_0));

        ClockPagerAdapter pagerAdapter = new ClockPagerAdapter(this, items);
        if (binding != null) {
            binding.vp2Fragment.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one built, so nearby clock pages
            // are not recreated on every swipe.
            binding.vp2Fragment.setOffscreenPageLimit(3);
        }

        // The page listener is registered after the adapter is set, then the grids, labels and
        // click listeners are built against the fresh binding.
        setupPageListener();
        setupIconGrid();
        setupBackgroundGrid();
        resetFlags();
        setSizeLabels();
        setMenuVisible(false);
        setupClickListeners();
        // The receiver is registered on the activity as not exported, so only broadcasts from this
        // app reach it; releaseResources unregisters it.
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_fake_view_clicked");
            filter.addAction("action_background_clicked");
            filter.addAction("action_icon_clicked");
            filter.addAction("action_settings_clicked");
            filter.addAction("action_add_widget_clicked");

            ContextCompat.registerReceiver(getActivity(), actionReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);

        }
    }

    /**
     * Reuses an existing adapter if one survives, otherwise creates one, and lays the background
     * list out as a five-column grid.
     */
    private void setupBackgroundGrid() {
        if (binding == null) return;

        RecyclerView rv = binding.includedChangeBackground.rvChildOne3Fragment;
        backgroundAdapter = backgroundAdapter != null
                ? backgroundAdapter
                : new BackgroundChangeAdapter();

        GridLayoutManagerWrapper lm = new GridLayoutManagerWrapper(
                rv.getContext(), 5);
        rv.setLayoutManager(lm);
        rv.setAdapter(backgroundAdapter);
    }

    /**
     * Same setup as the background grid for the animation list.
     */
    private void setupIconGrid() {
        if (binding == null) return;

        RecyclerView rv = binding.includedChangeIcon.rvChildOne3Fragment;
        animAdapter = animAdapter != null ? animAdapter : new AnimChangeAdapter();

        GridLayoutManagerWrapper lm = new GridLayoutManagerWrapper(
                rv.getContext(), 5);
        rv.setLayoutManager(lm);
        rv.setAdapter(animAdapter);
    }

    /**
     * Only a successful config fetch refreshes AppConfig and then starts both loads, so they read
     * the fresh server value.
     */
    private void onRemoteConfigReady(Task task) {
        if (task.isSuccessful()) {
            AppConfig.getInstance().refreshConfig();
            loadWidgets();
            loadBackgrounds();
        } else {
            showTask(task);
        }
    }

    /**
     * Saves the chosen interval for the current type, redraws the highlight from the stored value,
     * then broadcasts the type.
     */
    private void onIntervalSelected(FlipInterval flip) {
        if (flip == null || getActivity() == null) return;

        WidgetPreferences.getInstance(getActivity()).setIntervalRepeat(currentType, flip);
        highlightSelectedInterval();
        ((MainActivity) getActivity()).broadcastWidgetType(currentType);
    }

    /**
     * Stores an empty folder value for the current type and broadcasts the type; nothing happens
     * before a page is selected.
     */
    private void onResetFolder() {
        if (currentType != null && getActivity() != null) {
            WidgetPreferences.getInstance(getActivity()).setFolder(currentType, "");
            ((MainActivity) getActivity()).broadcastWidgetType(currentType);
        }
    }

    /**
     * Same as onResetFolder, applied to the stored background file.
     */
    private void onResetBackground() {
        if (currentType != null && getActivity() != null) {
            WidgetPreferences.getInstance(getActivity()).setBackgroundFile(currentType, "");
            ((MainActivity) getActivity()).broadcastWidgetType(currentType);
        }
    }

    /**
     * The recipient comes from the remote config key email_v2, and the subject is built from the
     * app name and feedback string through a format resource.
     */
    private void onFeedbackClicked() {
        if (getActivity() == null) return;

        EmailUtil.getInstance().sendEmail(getActivity(), "", FirebaseRemoteConfig.getInstance().getString("email_v2"), String.format(getString(R.string.str_email_subject_format), getString(R.string.app_mapp), getString(R.string.str_feedback)), StringUtil.getInstance().buildSignature(getContext(), ""));
    }

    /**
     * Opens the URL held under a remote config key; the URL itself is not checked here.
     */
    private void onChangeAllBackgroundClicked() {
        if (getActivity() == null) return;
        String url = FirebaseRemoteConfig.getInstance().getString("key_vd_ch_all_bg");
        DialogHelper.getInstance().openUrl(getActivity(), url);
    }

    private void onReduceFlickerClicked() {
        if (getActivity() == null) return;
        String url = FirebaseRemoteConfig.getInstance().getString("key_vd_reduce_flicker_w");
        DialogHelper.getInstance().openUrl(getActivity(), url);

    }

    private void showRateDialog() {
        if (getActivity() == null) return;
        DialogHelper.getInstance().showRateDialog(getActivity());

    }

    /**
     * Each newly selected page goes through selectItem, which updates currentType and the settings
     * UI.
     */
    private void setupPageListener() {
        if (binding == null) return;

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position < 0) return;
                selectItem(position);


            }
        };

        binding.vp2Fragment.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Needs a selected type; the download URL is resolved with the config key, and the current
     * type is recorded in AppConfig before the zip download begins.
     */
    private void onAnimSelected(AnimItem anim) {
        if (anim != null && currentType != null && getContext() != null) {
            String url = ImageUrlProvider.getInstance().resolveUrl(anim.zipPath, AppConfig.getInstance().getDcrKey());
            AppConfig.getInstance().setRemoteStore(currentType);
            ZipDownloader.getInstance().downloadZip(getContext(), url);
        }
    }

    /**
     * Same flow as onAnimSelected, but downloads a single background image instead of a zip.
     */
    private void onBackgroundSelected(BackgroundItem bg) {
        if (bg != null && currentType != null && getContext() != null) {
            String url = ImageUrlProvider.getInstance().resolveUrl(bg.imagePath, AppConfig.getInstance().getDcrKey());
            AppConfig.getInstance().setRemoteStore(currentType);

            ImageDownloader.getInstance().download(getContext(), url);
        }
    }

    /**
     * Reads the stored interval for the current type, clears all five button backgrounds, then
     * marks the one matching button; a value outside the five cases leaves none marked.
     */
    private void highlightSelectedInterval() {
        if (binding == null || currentType == null || getContext() == null) return;

        FlipInterval flip = WidgetPreferences.getInstance(getContext()).getIntervalRepeat(currentType);
        resetIntervalBackgrounds();

        View selected = null;
        switch (flip) {
            case IN_30:
                selected = binding.includedSettings.tv30Interval;
                break;
            case IN_40:
                selected = binding.includedSettings.tv40Interval;
                break;
            case IN_50:
                selected = binding.includedSettings.tv50Interval;
                break;
            case IN_60:
                selected = binding.includedSettings.tv60Interval;
                break;
            case IN_70:
                selected = binding.includedSettings.tv70Interval;
                break;
            default:
                break;
        }

        if (selected != null) {
            selected.setBackgroundResource(R.drawable.shape_circle_corners_15dp_color_clicked);
        }
    }

    /**
     * The type label is formatted into one template, and that result into the settings title
     * template.
     */
    private void updateSettingsText() {
        if (binding == null || currentType == null) return;

        String typeName = String.format(Locale.getDefault(),
                getString(R.string.str_template_format), currentType.getLabel() + "");

        String formatted = String.format(Locale.getDefault(),
                getString(R.string.str_settings_template), typeName);

        binding.includedSettings.tvTitleDefault.setText(formatted);

        highlightSelectedInterval();
    }

    /**
     * Gives all five interval buttons the transparent background, so only the button chosen
     * afterwards appears selected.
     */
    private void resetIntervalBackgrounds() {
        if (binding == null || currentType == null || getContext() == null)
            return;

        binding.includedSettings.tv30Interval.setBackgroundResource(R.drawable.shape_circle_corners_15dp_color_transparent);
        binding.includedSettings.tv40Interval.setBackgroundResource(R.drawable.shape_circle_corners_15dp_color_transparent);
        binding.includedSettings.tv50Interval.setBackgroundResource(R.drawable.shape_circle_corners_15dp_color_transparent);
        binding.includedSettings.tv60Interval.setBackgroundResource(R.drawable.shape_circle_corners_15dp_color_transparent);
        binding.includedSettings.tv70Interval.setBackgroundResource(R.drawable.shape_circle_corners_15dp_color_transparent);
    }

    /**
     * Clears all three panel flags and hides their panels together, so flags and visibility stay
     * in step; the menu is handled separately.
     */
    private void resetFlags() {
        settingsVisible = false;
        bgVisible = false;
        iconVisible = false;
        setSettingsVisible(false);
        setChangeIconVisible(false);
        setChangeBackgroundVisible(false);
    }

    /**
     * Views are built in onCreateView; this only starts the remote config fetch that leads to data
     * loading.
     */
    @Override
    protected void setupViews() {
        fetchAndLoad();
    }

    /**
     * Restores the counters to their start values, releases and drops both adapters, and
     * unregisters the receiver; an IllegalArgumentException from an unregistered receiver is
     * swallowed.
     */
    @Override
    protected void releaseResources() {
        exitCount = 0;
        noHash = -1;
        widgetHash = -2;
        if (animAdapter != null) {
            animAdapter.release();
            animAdapter = null;
        }

        if (backgroundAdapter != null) {
            backgroundAdapter.release();
            backgroundAdapter = null;
        }

        if (actionReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(actionReceiver);
                actionReceiver = null;
            } catch (IllegalArgumentException e) {
                // Receiver was not registered
            }
        }

    }

    @Override
    protected Class<WidgetViewModel> getViewModelClass() {
        return WidgetViewModel.class;
    }

    /**
     * Observers use the view lifecycle, so updates stop when the view is destroyed and resume with
     * the next view.
     */
    @Override
    protected void setupObservers() {
        if (viewModel != null) {

            viewModel.getAnimList().observe(getViewLifecycleOwner(), this::updateAnimList);
            viewModel.getBackgroundList().observe(getViewLifecycleOwner(), this::updateBackgroundList);
        }
    }


    /**
     * Closes every panel before flipping the menu, so the menu never opens on top of a panel.
     */
    void onMenuClicked() {
        if (binding == null) return;

        resetFlags();
        menuOpen = !menuOpen;
        setMenuVisible(menuOpen);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each back press first counts as an exit request and then shows the exit dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requestExit();
                showExitDialog();
            }
        };
        // Registered with this fragment as owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * After the binding is cleared below, every view helper in this class returns early.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Remove page change callback
        pageChangeCallback = null;

        // Clear binding reference
        binding = null;
    }

}
