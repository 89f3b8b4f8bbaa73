/*
 * Builds the preview screen for widget type W_2 and turns the user's taps into app-wide
 * broadcasts. onCreateView inflates the binding and runs setupViews2. That method fills the texts,
 * sets button visibility, loads the animated flipper from WidgetPreferences, draws the time and
 * date digit images, wires the click listeners and registers clockReceiver. When a broadcast whose
 * action equals the widget type's name arrives, the receiver rebuilds the flipper, so a changed
 * folder or interval shows at once. The view-touching helpers check binding first, because
 * broadcasts can still land after onDestroyView has cleared it, and releaseResources unregisters
 * the receiver.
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

import adapter.ClockAnimAdapter2;
import adapter.EmptyFlipAdapter;

import app.ui.binding.WidgetZ2Binding;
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

public class ClockZ2Fragment extends BaseFragment<WidgetViewModel> {
    /**
     * The widget type is fixed for this fragment. Its name is the broadcast action clockReceiver
     * listens for and the text placed in the description and add-button labels, and it selects
     * which preferences and images are read.
     */
    private static final WidgetType widgetType = WidgetType.W_2;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * that is the state the guards in each helper test for.
     */
    WidgetZ2Binding binding;

    /**
     * Registered in setupViews2 with the widget type's name as its only action; any intent whose
     * action is missing or different is ignored.
     */
    private BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Concatenating with "" turns the name into a String before the comparison, and
            // getAction is null-checked first because equals is called on it.
            if (intent != null && intent.getAction() != null && intent.getAction().equals("" + widgetType.getName())) {

                refreshWidget();
                updateFlipper();
            }
        }
    };


    /**
     * Each send method below broadcasts, through the activity, an intent that carries only an
     * action string, and does nothing while the fragment is detached; which component reacts
     * depends on whoever registers for that action.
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
        // Unlike its siblings, this one also stops once the view is gone.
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
     * The background button is made INVISIBLE rather than GONE, so it keeps its space in the
     * layout while the icon button stays shown.
     */
    private void updateVisibility() {

        if (binding == null) {
            return;
        }
        binding.tvChangeIcon.setVisibility(View.VISIBLE);
        binding.tvChangeBackground.setVisibility(View.INVISIBLE);
    }

    /**
     * Each tappable view gets its own DebouncedClickListener, whose onSafeClick forwards to the
     * matching broadcast method.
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
     * titleWidget is built first because it is nested into the add-button text:
     * str_template_format is filled with the name, and that result fills str_add_template_format.
     * The description format is passed the name as two separate arguments.
     */
    private void bindText() {

        if (binding == null) {
            return;
        }
        String titleWidget = String.format(Locale.getDefault(), getString(R.string.str_template_format),
                "" + widgetType.getName());

        binding.tvDescription.setText(String.format(Locale.getDefault(), getString(R.string.str_description_widget_format)
                , "" + widgetType.getName(), "" + widgetType.getName()));
        // Lets the description scroll inside its own bounds when the text is longer than the view.
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDownloadWidget.setText(String.format(Locale.getDefault(), getString(R.string.str_add_template_format),
                titleWidget));
    }

    /**
     * Every fill step runs before the receiver is registered, so the receiver's handler only ever
     * updates views that setup has already populated.
     */
    private void setupViews2() {

        if (binding == null || getContext() == null) {
            return;
        }
        bindText();

        updateVisibility();

        updateFlipper();

        refreshWidget();

        applyTheme();

        setClickListeners();

        if (getActivity() != null) {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("" + widgetType.getName());

            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(getActivity(), clockReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // The add-widget button is GONE, taking no space, on platforms older than
        // Build.VERSION_CODES.O, and visible otherwise.
        binding.tvDownloadWidget.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void setupViews() {
        // Intentionally left blank
    }

    /**
     * Reads the asset folder chosen for this widget type, then that folder's asset list. A null or
     * empty list gets an EmptyFlipAdapter and returns before any interval is set, so the earlier
     * interval stays. Otherwise the interval preference maps to an integer resource: IN_60, IN_30,
     * IN_50 and IN_70 pick i_60, i_30, i_50 and i_70, and any other value, null included, falls
     * back to i_40. For example, IN_50 sets the flip interval to the value of R.integer.i_50.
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

        adapterView.setAdapter(new ClockAnimAdapter2(getContext(), listAssets, folderName));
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
     * Takes a single ClockTheme from ClockCalendar and hands that same object to every digit
     * update, so the hour, minute, day, month and weekday images all come from one reading of the
     * time. updateIndexImages is the one call made without it.
     */
    private void applyTheme() {
        if (getContext() == null || binding == null) {
            return;
        }

        ImageView ivAmOrPm = binding.includeClock.ivAmOrPmWidget;

        ImageView ivDayOfWeek = binding.includeClock.ivDayOfWeekWidget;

        ImageView firstDigitMinute = binding.includeClock.ivMinuteFirstWidget;
        ImageView secondDigitMinute = binding.includeClock.ivMinuteLastWidget;

        ImageView firstDigitMonth = binding.includeClock.ivMonthFirstWidget;
        ImageView secondDigitMonth = binding.includeClock.ivMonthLastWidget;

        ImageView firstDigitDay = binding.includeClock.ivDayFirstWidget;
        ImageView secondDigitDay = binding.includeClock.ivDayLastWidget;

        ImageView firstDigitHour = binding.includeClock.ivHourFirstWidget;
        ImageView secondDigitHour = binding.includeClock.ivHourLastWidget;

        ImageView ivDayMonthIndex = binding.includeClock.ivIndexDayMonthWidget;
        ImageView ivTimerIndex = binding.includeClock.ivIndexHourMinuteWidget;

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
        // The receiver is unregistered only once, because the field is nulled afterwards and a
        // second call skips it. unregisterReceiver throws IllegalArgumentException for a receiver
        // that was never registered, as when setupViews2 returned early or had no activity, and
        // that case is ignored.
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
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself; setup runs on the new binding before the view is returned.
        binding = WidgetZ2Binding.inflate(inflater, container, false);
        setupViews2();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree, and later broadcasts or clicks
        // then hit the null checks and do nothing.
        binding = null;
    }
}
