/*
 * Shows the preview screen for widget type W_3: a wallpaper image, the animated flipper, clock
 * digit images, a month-and-year caption and a calendar grid, plus buttons whose taps are
 * rebroadcast to the rest of the app. onCreateView inflates WidgetZ3Binding and calls setupViews3.
 * That method fills each part from WidgetPreferences and ClockCalendar, wires the listeners and
 * registers clockReceiver for broadcasts named after the widget type. Such a broadcast reloads
 * only the wallpaper and the flipper; the digits, caption and calendar stay as first drawn until
 * the view is rebuilt. View-touching helpers return early when the binding is null, which is the
 * case between onDestroyView and the next onCreateView.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.widget.clocka.R;

import adapter.CalendarAdapterB;
import adapter.ClockAnimAdapter3;
import adapter.EmptyFlipAdapter;

import app.ui.binding.WidgetZ3Binding;
import app.util.DebouncedClickListener;

import clock.prefs.WidgetPreferences;
import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import model.FlipInterval;
import model.WidgetType;

import model.CalendarDay;
import model.ClockTheme;

import viewmodel.WidgetViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ClockZ3Fragment extends BaseFragment<WidgetViewModel> {
    /**
     * The widget type this screen shows. Its name doubles as the receiver's action and as the text
     * in the description and add-button labels.
     */
    private static final WidgetType widgetType = WidgetType.W_3;
    WidgetZ3Binding binding;

    /**
     * Only an intent with a non-null action equal to the widget type's name triggers a reload;
     * every other intent is ignored.
     */
    private BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getAction() != null && intent.getAction().equals("" + widgetType.getName())) {

                loadWallpaper();

                updateFlipper();
            }
        }
    };

    /**
     * One ClockTheme snapshot is read and shared by all the digit loaders, so the hour, minute,
     * day and month images agree with each other. Unlike the other two fragments, this layout has
     * no day-of-week image.
     */
    private void applyTheme() {
        if (getContext() == null || binding == null) {
            return;
        }
        ImageView ivAmOrPm = binding.includeClock.amOrPmIcon;

        ImageView firstDigitMinute = binding.includeClock.minuteFirstImage;
        ImageView secondDigitMinute = binding.includeClock.minuteLastImage;

        ImageView firstDigitMonth = binding.includeClock.monthFirstImage;
        ImageView secondDigitMonth = binding.includeClock.monthLastImage;

        ImageView firstDigitDay = binding.includeClock.dayFirstImage;
        ImageView secondDigitDay = binding.includeClock.dayLastImage;

        ImageView ivDayMonthIndex = binding.includeClock.indexDayMonthImage;
        ImageView ivTimerIndex = binding.includeClock.indexHourMinuteImage;

        ImageView firstDigitHour = binding.includeClock.hourFirstImage;
        ImageView secondDigitHour = binding.includeClock.hourLastImage;

        ClockTheme clockTheme = ClockCalendar.getInstance().getCurrentTime();
        WidgetImageLoader.getInstance().updateSecondsImage(getContext(), ivAmOrPm, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateMinuteImages(getContext(), firstDigitMinute, secondDigitMinute, clockTheme, widgetType);

        WidgetImageLoader.getInstance().updateMonthImages(getContext(), firstDigitMonth, secondDigitMonth, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateDayImages(getContext(), firstDigitDay, secondDigitDay, clockTheme, widgetType);
        WidgetImageLoader.getInstance().updateIndexImages(getContext(), ivDayMonthIndex, ivTimerIndex, widgetType);
        WidgetImageLoader.getInstance().updateHourImages(getContext(), firstDigitHour, secondDigitHour, clockTheme, widgetType);
    }

    /**
     * Formats the current moment with the pattern "MMMM yyyy", which gives the full month name in
     * the default locale followed by the four-digit year. The time zone is set explicitly to the
     * device default, so the caption follows the device's zone.
     */
    private void updateDate() {
        if (getContext() == null || binding == null) {
            return;
        }

        TextView dateMonthText = binding.includeClock.dateMonthText;
        DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        dateMonthText.setText(dateFormat.format(new Date()));
    }


    /**
     * The send methods share one shape: an intent with only an action, sent through the activity,
     * and skipped when the fragment has no activity.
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
        // This guard also skips the broadcast once the view has been destroyed.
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
     * Both change buttons are visible in this layout, so the background button can be used here.
     */
    private void updateVisibility() {

        if (binding == null) {
            return;
        }
        binding.tvChangeIcon.setVisibility(View.VISIBLE);
        binding.tvChangeBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Each tappable view routes through its own DebouncedClickListener into the matching send
     * method; fView forwards as the fake-view action.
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
     * str_template_format is filled with the widget name to make titleWidget, which then fills
     * str_add_template_format for the add button. The description format gets the name for both of
     * its arguments.
     */
    private void bindText() {
        if (binding == null) {
            return;
        }
        String titleWidget = String.format(Locale.getDefault(), getString(R.string.str_template_format),
                "" + widgetType.getName());

        binding.tvDescription.setText(String.format(Locale.getDefault(), getString(R.string.str_description_widget_format)
                , "" + widgetType.getName(), "" + widgetType.getName()));
        // ScrollingMovementMethod makes description text that overflows scrollable within the
        // view.
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDownloadWidget.setText(String.format(Locale.getDefault(), getString(R.string.str_add_template_format),
                titleWidget));
    }

    /**
     * Every fill step runs before the receiver is registered, so the receiver only ever refreshes
     * views that are already populated. The add button is shown only from Build.VERSION_CODES.O
     * onward.
     */
    private void setupViews3() {

        if (binding == null || getContext() == null ) {
            return;
        }

        bindText();

        updateVisibility();

        updateDate();

        updateFlipper();

        loadWallpaper();

        applyTheme();

        loadThemeList();

        setClickListeners();


        if (getActivity() != null) {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("" + widgetType.getName());

            // With RECEIVER_NOT_EXPORTED, the receiver takes broadcasts only from this app.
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
     * Looks up this widget's asset folder and its file list. With nothing to show, it installs
     * EmptyFlipAdapter and returns before any interval is set. Otherwise IN_60, IN_30, IN_50 and
     * IN_70 map to the integer resources i_60, i_30, i_50 and i_70, and every other value, null
     * included, keeps the i_40 default; IN_70, for instance, ends up as the value of
     * R.integer.i_70.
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

        adapterView.setAdapter(new ClockAnimAdapter3(getContext(), listAssets, folderName));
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

    /**
     * A missing or empty background preference falls back to a bundled drawable. Otherwise
     * WidgetImageLoader loads the named file into backgroundImage, using the widget_25dp dimension
     * resource id. Because the receiver calls this method, each broadcast for this type reloads
     * the image from the latest preference.
     */
    private void loadWallpaper() {

        if (getContext() == null || binding == null) {
            return;
        }

        String backgroundFile = WidgetPreferences.getInstance(getContext()).getBackgroundFile(widgetType);
        ImageView imageView = binding.includeClock.backgroundImage;

        if (backgroundFile == null || backgroundFile.isEmpty()) {
            imageView.setImageResource(R.drawable.shape_corners_widget_0_white_p3_bolder);
            return;
        }

        WidgetImageLoader.getInstance().loadBackgroundImage(getContext(), imageView, R.dimen.widget_25dp, backgroundFile);
    }

    /**
     * Builds a CalendarAdapterB over the day list from ClockCalendar and sets it on calendarGrid.
     * It runs only during setup, not on broadcasts.
     */
    private void loadThemeList() {
        if (getContext() == null || binding == null) {
            return;
        }
        List<CalendarDay> calendarDays = ClockCalendar.getInstance().getCalendarDays();
        CalendarAdapterB calendarAdapter = new CalendarAdapterB(getContext(), calendarDays);
        binding.includeClock.calendarGrid.setAdapter(calendarAdapter);
    }


    @Override
    protected void releaseResources() {
        // Unregisters once and then nulls the field, so repeated calls do nothing. The
        // IllegalArgumentException thrown when the receiver was never registered, for example when
        // setupViews3 returned early, is swallowed.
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
        // Inflates without attaching, since the fragment framework attaches the returned root.
        // setupViews3 runs before the view is returned, so the screen is already filled when it
        // first appears.
        binding = WidgetZ3Binding.inflate(inflater, container, false);
        setupViews3();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the old views and sends late callbacks into the
        // null guards.
        binding = null;
    }

}
