/*
 * Builds the preview and settings screen for the W_7 widget. onCreateView inflates the binding and
 * calls setupViews7, which sets the texts, loads the animation flipper from WidgetPreferences,
 * renders the current time through WidgetImageLoader and hooks up the buttons. Taps are not
 * handled here; each one sends an app-wide broadcast with a fixed action. A receiver registered
 * during setup rebuilds the flipper when a broadcast whose action is the widget id arrives. The
 * binding exists only between onCreateView and onDestroyView, so helpers check it for null, and
 * releaseResources unregisters the receiver.
 */
package com.widget.clocka.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.widget.clocka.R;

import adapter.AnimPreviewAdapter;
import adapter.EmptyFlipAdapter;

import app.ui.binding.WidgetSettingFourBinding;

import app.util.DebouncedClickListener;

import clock.prefs.WidgetPreferences;

import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import java.util.List;
import java.util.Locale;

import model.FlipInterval;
import model.WidgetType;

import model.ClockTheme;

import viewmodel.WidgetViewModel;

public class ClockZ7Fragment extends BaseFragment<WidgetViewModel> {

    /**
     * Valid only from onCreateView until onDestroyView. The receiver can fire while this is null,
     * so the helpers it calls check it before use.
     */
    WidgetSettingFourBinding binding;
    /**
     * Used for every lookup here: the stored folder and flip interval, the image loader's assets
     * and the action the receiver matches.
     */
    private static final WidgetType widgetType = WidgetType.W_7;
    // Reloads the preview when a broadcast for this widget type arrives
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the action equal to the widget id in string form, the one setupViews7
            // registers; a null intent or action is skipped. refreshAdapter then reloads the
            // flipper from the folder currently stored.
            if (intent != null && intent.getAction() != null &&
                    intent.getAction().equals(widgetType.getId() + "")) {
                doNothingRefresh();
                refreshAdapter();
            }
        }
    };

    /**
     * Sends an implicit broadcast with just an action, and sends nothing if getActivity is null
     * because the fragment is detached. The remaining senders follow this shape with their own
     * action strings, and sendIconClick also requires a live binding.
     */
    private void sendAddWidgetClick() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_add_widget_clicked");
            getActivity().sendBroadcast(intent);
        }
    }
    private void sendBackgroundClick() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_background_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendIconClick() {
        if (binding == null) {
            return;
        }
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_icon_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendFakeViewClick() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_fake_view_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendSettingsClick() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_settings_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * INVISIBLE hides the change-background button but preserves its space in the layout, unlike
     * GONE.
     */
    private void showAlternateViews() {
        if (binding == null) {
            return;
        }
        binding.tvChangeIcon.setVisibility(View.VISIBLE);
        binding.tvChangeBackground.setVisibility(View.INVISIBLE);
    }

    /**
     * Every control gets a distinct listener whose onSafeClick calls the matching sender. This
     * runs once per view creation, against the fresh binding.
     */
    private void setUpClickListeners() {
        if (binding == null) {
            return;
        }
        binding.tvChangeBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendBackgroundClick();
            }
        });
        binding.tvChangeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendIconClick();
            }
        });
        binding.fView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendFakeViewClick();
            }
        });
        binding.ivSettingWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendSettingsClick();
            }
        });
        binding.tvDownloadWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendAddWidgetClick();
            }
        });
    }

    /**
     * Formats with the default locale. The widget id fills the template format, that result is the
     * argument of the add-template format for the add button, and the description format is given
     * the id twice.
     */
    private void updateTexts() {
        if (binding == null) {
            return;
        }
        String format = String.format(Locale.getDefault(),
                getString(R.string.str_template_format),
                widgetType.getId() + "");
        binding.tvDescription.setText(
                String.format(Locale.getDefault(),
                        getString(R.string.str_description_widget_format),
                        widgetType.getId() + "",
                        widgetType.getId() + ""));
        // Makes a long description scrollable inside its text view.
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDownloadWidget.setText(
                String.format(Locale.getDefault(),
                        getString(R.string.str_add_template_format), format));
    }

    /**
     * Runs setup in a fixed order after inflation and exits immediately if the binding or context
     * is missing. The flipper is populated before the receiver is registered, so the first load
     * does not rely on a broadcast.
     */
    private void setupViews7() {

        if (binding == null || getContext() == null) {
            return;
        }
        updateTexts();
        showAlternateViews();
        doNothingSetup();
        refreshAdapter();
        doNothingRefresh();
        setupPreviewImages();
        setUpClickListeners();
        // Registered as not exported, so other apps cannot send to it. It is bound to the
        // activity, not the view, and stays registered until releaseResources removes it.
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(widgetType.getId() + "");
            ContextCompat.registerReceiver(getActivity(), receiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // The add button is visible only on API 26 (Android O) and newer; older versions remove it
        // from the layout.
        binding.tvDownloadWidget.setVisibility(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupViews() {

    }

    private void doNothingSetup() {

    }

    /**
     * The folder saved for this widget type chooses a list of entries, and the list with the
     * folder goes to AnimPreviewAdapter. The saved FlipInterval chooses an integer resource:
     * IN_60, IN_30, IN_50 and IN_70 map to their own, and every other value, null included, falls
     * back to i_40. A null or empty list installs EmptyFlipAdapter and keeps the previous
     * interval.
     */
    private void refreshAdapter() {
        if (getContext() == null || binding == null) {
            return;
        }
        String folderName = WidgetPreferences
                .getInstance(getContext()).getFolder(widgetType);
        List<String> list = WidgetPreferences
                .getInstance(getContext()).getList(folderName);
        AdapterViewFlipper adapterViewFlipper =
                binding.includeClock.adapterFlipper;
        if (list != null && !list.isEmpty()) {
            AnimPreviewAdapter clockAnimAdapter =
                    new AnimPreviewAdapter(getContext(), list, folderName);
            adapterViewFlipper.setAdapter(clockAnimAdapter);
            FlipInterval flipInterval = WidgetPreferences.getInstance(getContext()).
                    getIntervalRepeat(widgetType);
            if (flipInterval == FlipInterval.IN_60) {
                adapterViewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_60));
            } else if (flipInterval == FlipInterval.IN_30) {
                adapterViewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_30));
            } else if (flipInterval == FlipInterval.IN_50) {
                adapterViewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_50));
            } else if (flipInterval == FlipInterval.IN_70) {
                adapterViewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_70));
            } else {
                adapterViewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_40));
            }
        } else {
            adapterViewFlipper.setAdapter(new EmptyFlipAdapter(getContext()));
        }
    }

    private void doNothingRefresh() {
    }

    /**
     * The current time is captured once as a ClockTheme, and that same object goes to each loader
     * call, so all digits show one moment. The index images take only the widget type.
     */
    private void setupPreviewImages() {
        if (getContext() == null || binding == null) {
            return;
        }
        ImageView amPmImage = binding
                .includeClock.amOrPmIcon;
        ImageView dayOfWeek = binding
                .includeClock.dayOfWeekImage;
        ImageView minuteLast = binding
                .includeClock.minuteLastImage;
        ImageView minuteFirst = binding
                .includeClock.minuteFirstImage;
        ImageView monthFirst = binding
                .includeClock.monthFirstImage;
        ImageView monthLast = binding
                .includeClock.monthLastImage;
        ImageView dayFirst = binding
                .includeClock.dayFirstImage;
        ImageView dayLast = binding
                .includeClock.dayLastImage;
        ImageView idx = binding
                .includeClock.indexDayMonthImage;
        ImageView idxHour = binding
                .includeClock.indexHourMinuteImage;
        ImageView hourFirst = binding
                .includeClock.hourFirstImage;
        ImageView hourLast = binding
                .includeClock.hourLastImage;
        ClockTheme clockTheme = ClockCalendar.getInstance().getCurrentTime();
        WidgetImageLoader.getInstance()
                .updateSecondsImage(getContext(), amPmImage, clockTheme, widgetType);
        WidgetImageLoader.getInstance()
                .updateDayOfWeekImage(getContext(), dayOfWeek, clockTheme, widgetType);
        WidgetImageLoader.getInstance()
                .updateMinuteImages(getContext(), minuteFirst, minuteLast, clockTheme, widgetType);
        WidgetImageLoader.getInstance()
                .updateMonthImages(getContext(), monthFirst, monthLast, clockTheme, widgetType);
        WidgetImageLoader.getInstance()
                .updateDayImages(getContext(), dayFirst, dayLast, clockTheme, widgetType);
        WidgetImageLoader.getInstance()
                .updateIndexImages(getContext(), idx, idxHour, widgetType);
        WidgetImageLoader.getInstance()
                .updateHourImages(getContext(), hourFirst, hourLast, clockTheme, widgetType);
    }

    /**
     * Nulling the field makes a repeated call skip the unregister. Android throws
     * IllegalArgumentException for a receiver that was never registered, for instance when setup
     * returned early, and that exception is ignored.
     */
    @Override
    protected void releaseResources() {
        if (receiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(receiver);
                receiver = null;
            } catch (IllegalArgumentException ignored) {

            }
        }
    }

    @Override
    protected Class<WidgetViewModel> getViewModelClass() {
        return WidgetViewModel.class;
    }

    @Override
    protected void setupObservers() {

    }

    /**
     * The root is left unattached because the fragment system places it in the container. The
     * binding must be assigned before setupViews7, whose null guard would otherwise skip setup
     * entirely.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WidgetSettingFourBinding.inflate(inflater, container, false);
        setupViews7();
        return binding.getRoot();
    }

    /**
     * Dropping the binding makes later callbacks, such as a receiver refresh, return early instead
     * of reaching destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
