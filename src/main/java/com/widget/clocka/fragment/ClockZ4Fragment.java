/*
 * Drives the preview screen for widget type W_4 with the WidgetSettingOneBinding layout and turns
 * button taps into app-wide broadcasts. setupViews4, called from onCreateView, sets the texts and
 * button visibility and builds the animated flipper from the folder and interval stored in
 * WidgetPreferences. It then draws the clock, date and weekday digit images from a single
 * ClockCalendar reading, attaches the listeners and registers clockReceiver. A broadcast whose
 * action is the widget type's name rebuilds the flipper. The view-touching helpers first check
 * that the binding, and where needed the context, still exists, because the binding is null once
 * onDestroyView has run.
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

import adapter.ClockAnimAdapter4;
import adapter.EmptyFlipAdapter;

import app.ui.binding.WidgetSettingOneBinding;
import app.util.DebouncedClickListener;

import clock.prefs.WidgetPreferences;
import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import model.FlipInterval;
import model.WidgetType;

import model.ClockTheme;

import viewmodel.WidgetViewModel;

import java.util.List;
import java.util.Locale;

public class ClockZ4Fragment extends BaseFragment<WidgetViewModel> {

    /**
     * Selects the preferences and images for W_4. Its name is also the broadcast action and the
     * text in this screen's labels.
     */
    private static final WidgetType widgetType = WidgetType.W_4;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    WidgetSettingOneBinding binding;

    /**
     * Reacts only to intents whose action equals the widget type's name; a null intent or null
     * action is ignored.
     */
    private BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent != null && intent.getAction() != null && intent.getAction().equals(""+widgetType.getName())) {

                refreshWidget();

                updateFlipper();
            }
        }
    };


    private void refreshClock() {

    }


    /**
     * Like the other send methods, this broadcasts a bare action through the activity and is
     * skipped while the fragment has no activity.
     */
    private void sendAddWidgetClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_add_widget_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendBackgroundClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_background_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendIconClicked() {
        // The only send method that also requires a live view.
        if (binding == null) {
            return;
        }
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_icon_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendFakeViewClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_fake_view_clicked");
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendSettingsClicked() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("action_settings_clicked");
            getActivity().sendBroadcast(intent);
        }
    }


    /**
     * INVISIBLE hides the background button but keeps its layout space, while the icon button is
     * always shown.
     */
    private void updateVisibility() {

        if (binding == null) {
            return;
        }
        binding.tvChangeIcon.setVisibility(View.VISIBLE);
        binding.tvChangeBackground.setVisibility(View.INVISIBLE);
    }

    /**
     * Wraps every tap target in a DebouncedClickListener whose onSafeClick calls the matching send
     * method.
     */
    private void setClickListeners() {

        if (binding == null) {
            return;
        }
        binding.tvChangeBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendBackgroundClicked();
            }
        });
        binding.tvChangeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {

                sendIconClicked();
            }
        });
        binding.fView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendFakeViewClicked();

            }
        });
        binding.ivSettingWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendSettingsClicked();

            }
        });
        binding.tvDownloadWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendAddWidgetClicked();

            }
        });

    }


    /**
     * The widget name is formatted into str_template_format to give titleWidget, and titleWidget
     * then fills str_add_template_format. The description format is passed the name twice.
     */
    private void bindText() {

        if (binding == null) {
            return;
        }
        String titleWidget = String.format(Locale.getDefault(), getString(R.string.str_template_format),
                "" + widgetType.getName());

        binding.tvDescription.setText(String.format(Locale.getDefault(), getString(R.string.str_description_widget_format)
                , "" + widgetType.getName(), "" + widgetType.getName()));
        // Makes the description scroll within its own bounds when the text overflows.
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDownloadWidget.setText(String.format(Locale.getDefault(), getString(R.string.str_add_template_format),
                titleWidget));
    }

    /**
     * The receiver is registered after the first fill, so its updates always land on views that
     * setup has already populated. The add button is GONE on platforms older than
     * Build.VERSION_CODES.O.
     */
    private void setupViews4() {


        if (binding == null || getContext() == null ) {

            return;
        }

        bindText();

        updateVisibility();

        refreshClock();

        updateFlipper();

        refreshWidget();

        applyTheme();

        setClickListeners();


        if (getActivity() != null) {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("" + widgetType.getName());

            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            ContextCompat.registerReceiver(getActivity(), clockReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        binding.tvDownloadWidget.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void setupViews() {

        // Intentionally left blank
    }

    /**
     * Reads the folder chosen for this widget type and its asset list. A null or empty list
     * installs EmptyFlipAdapter and returns, leaving the flip interval unchanged. Otherwise the
     * interval is chosen from the preference: IN_60, IN_30, IN_50 and IN_70 pick the resources
     * i_60, i_30, i_50 and i_70, and any other value, null included, keeps i_40. So IN_30 ends up
     * as the value of R.integer.i_30.
     */
    private void updateFlipper() {
        if (getContext() == null || binding == null) {
            return;
        }

        String folderName = WidgetPreferences.getInstance(getContext()).getFolder(widgetType);

        List<String> listAssets = WidgetPreferences.getInstance(getContext()).getList(folderName);
        AdapterViewFlipper adapterView = binding.includeClock.adapterFlipper;

        if (listAssets == null || listAssets.isEmpty()) {
            adapterView.setAdapter(new EmptyFlipAdapter(getContext()));
            return;
        }

        adapterView.setAdapter(new ClockAnimAdapter4(getContext(), listAssets, folderName));
        FlipInterval flipInterval = WidgetPreferences.getInstance(getContext())
                .getIntervalRepeat(widgetType);

        int flipIntervalMillis = getResources().getInteger(R.integer.i_40);
        if (flipInterval == FlipInterval.IN_60) {
            flipIntervalMillis = getResources().getInteger(R.integer.i_60);
        } else if (flipInterval == FlipInterval.IN_30) {
            flipIntervalMillis = getResources().getInteger(R.integer.i_30);
        } else if (flipInterval == FlipInterval.IN_50) {
            flipIntervalMillis = getResources().getInteger(R.integer.i_50);
        } else if (flipInterval == FlipInterval.IN_70) {
            flipIntervalMillis = getResources().getInteger(R.integer.i_70);
        }
        adapterView.setFlipInterval(flipIntervalMillis);
    }


    private void refreshWidget() {


    }


    /**
     * All the digit loaders share the one ClockTheme read here, so the hours, minutes, day, month
     * and weekday come from the same moment; updateIndexImages is the one call made without it.
     */
    private void applyTheme() {
        if (getContext() == null || binding == null) {
            return;
        }

        ImageView ivAmOrPm = binding.includeClock.amOrPmIcon;

        ImageView ivDayOfWeek = binding.includeClock.dayOfWeekImage;

        ImageView firstDigitMinute = binding.includeClock.minuteFirstImage;
        ImageView secondDigitMinute = binding.includeClock.minuteLastImage;

        ImageView firstDigitMonth = binding.includeClock.monthFirstImage;
        ImageView secondDigitMonth = binding.includeClock.monthLastImage;

        ImageView firstDigitDay = binding.includeClock.dayFirstImage;
        ImageView secondDigitDay = binding.includeClock.dayLastImage;

        ImageView firstDigitHour = binding.includeClock.hourFirstImage;
        ImageView secondDigitHour = binding.includeClock.hourLastImage;

        ImageView ivDayMonthIndex = binding.includeClock.indexDayMonthImage;
        ImageView ivTimerIndex = binding.includeClock.indexHourMinuteImage;

        ClockTheme clockTheme = ClockCalendar.getInstance().getCurrentTime();
        WidgetImageLoader.getInstance().updateSecondsImage(getContext(), ivAmOrPm, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateDayOfWeekImage(getContext(), ivDayOfWeek, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateMinuteImages(getContext(), firstDigitMinute, secondDigitMinute, clockTheme, widgetType);

        WidgetImageLoader.getInstance().updateMonthImages(getContext(), firstDigitMonth, secondDigitMonth, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateDayImages(getContext(), firstDigitDay, secondDigitDay, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateIndexImages(getContext(), ivDayMonthIndex, ivTimerIndex, widgetType);
        WidgetImageLoader.getInstance().updateHourImages(getContext(), firstDigitHour, secondDigitHour, clockTheme, widgetType);
    }

    @Override
    protected void releaseResources() {
        // The field is nulled after a successful unregister, so a repeat call does nothing. The
        // IllegalArgumentException thrown for a receiver that was never registered, as when
        // setupViews4 returned early, is ignored.
        if (clockReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(clockReceiver);
                clockReceiver = null;
            } catch (IllegalArgumentException e) {

            }

        }
    }


    @Override
    protected Class<WidgetViewModel> getViewModelClass() {
        return WidgetViewModel.class;
    }

    @Override
    protected void setupObservers() {
        // Intentionally left blank
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment framework attaches it; setupViews4
        // fills the views before they are returned.
        binding = WidgetSettingOneBinding.inflate(inflater, container, false);
        setupViews4();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets the old view tree be freed and sends later callbacks into the
        // null guards.
        binding = null;
    }
}
