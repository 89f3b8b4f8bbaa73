/*
 * Shows an in-app preview of the calendar widget of type W_0. onCreateView inflates the binding
 * and fills it with texts, the current month title, a day grid and the saved background. The
 * buttons do not act directly; each sends a broadcast with a fixed action string for another
 * receiver to handle. A receiver registered for the widget type's value reloads the background
 * when this type's settings change, and it is unregistered in releaseResources when
 * BaseFragment.onDestroy runs.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.widget.clocka.R;

import adapter.CalendarAdapter;

import model.CalendarDay;

import app.ui.binding.WidgetZ0Binding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import clock.prefs.WidgetPreferences;

import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import model.WidgetType;

import app.util.DebouncedClickListener;

import viewmodel.WidgetViewModel;

public class ClockZ0Fragment extends BaseFragment<WidgetViewModel> {

    private static final WidgetType widgetType = WidgetType.W_0;

    /**
     * Set in onCreateView and cleared in onDestroyView. Every helper checks it for null, so a
     * broadcast that arrives between view destruction and onDestroy does nothing.
     */
    WidgetZ0Binding binding;
    // Reloads the preview background when this widget's settings change
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (intent.getAction() == null) return;
            // The action must equal the widget type's value converted to text, which is the same
            // string the filter in setupWidgetView registers, so only updates meant for this type
            // reload the preview.
            if (!intent.getAction().equals(widgetType.getValue() + "")) return;

            loadWidgetPreview();
        }
    };

    /**
     * Sends a broadcast through the activity with only an action set; nothing is sent once the
     * fragment is detached.
     */
    private void broadcastBackgroundClick() {
        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_background_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    private void broadcastIconClick() {
        // Unlike the other senders, this one also stays silent after the view has been destroyed.
        if (binding == null) return;

        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_icon_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    private void broadcastFakeViewClick() {
        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_fake_view_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    private void broadcastSettingsClick() {
        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_settings_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    private void updateVisibility() {
        if (binding == null) return;
        // For this type the icon button is hidden but keeps its layout space, while the background
        // button shows; ClockZ1Fragment shows both.
        binding.tvChangeIcon.setVisibility(View.INVISIBLE);
        binding.tvChangeBackground.setVisibility(View.VISIBLE);
    }

    private void bindClickListeners() {
        if (binding == null) return;
        // Each DebouncedClickListener links one view to one broadcast: background, icon, fake
        // view, settings and add-widget.
        binding.tvChangeBackground.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                broadcastBackgroundClick();
            }
        });

        binding.tvChangeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                broadcastIconClick();
            }
        });

        binding.fView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                broadcastFakeViewClick();
            }
        });

        binding.ivSettingWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                broadcastSettingsClick();
            }
        });

        binding.tvDownloadWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                broadcastAddWidgetClick();
            }
        });
    }

    private void applyTexts() {
        if (binding == null) return;

        // The type's value fills both placeholders of the description format and the single
        // placeholder of the template name, and that name then fills the add-widget label.
        // ScrollingMovementMethod lets a long description scroll inside its TextView.
        String widgetName = String.format(Locale.getDefault(), getString(R.string.str_template_format), widgetType.getValue() + "");
        String description = String.format(Locale.getDefault(), getString(R.string.str_description_widget_format), widgetType.getValue() + "", widgetType.getValue() + "");
        binding.tvDescription.setText(description);
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());

        binding.tvDownloadWidget.setText(String.format(Locale.getDefault(), getString(R.string.str_add_template_format), widgetName));
    }

    /**
     * Left empty because the views are built in onCreateView through setupWidgetView, which runs
     * before BaseFragment.onViewCreated calls this hook.
     */
    @Override
    protected void setupViews() {

    }

    private void setupWidgetView() {
        if (binding == null) return;

        if (getContext() == null) return;

        applyTexts();

        updateVisibility();

        updateDate();

        loadWidgetPreview();

        setupAdapter();

        bindClickListeners();

        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(widgetType.getValue() + "");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app;
            // ContextCompat applies the flag where the platform supports it.
            ContextCompat.registerReceiver(getActivity(), receiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // The add-widget button is visible only from API 26 (Android O) up and is removed from the
        // layout below that.
        binding.tvDownloadWidget.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);
    }

    private void loadWidgetPreview() {
        if (getContext() == null) return;

        if (binding == null) return;

        // A null or empty file name falls back to the default drawable.
        ImageView imageView = binding.includeClock.ivBgWidget;
        // The saved file name for this widget type is read on every call, so a new choice appears
        // as soon as the receiver fires.
        String backgroundFileName = WidgetPreferences.getInstance(getContext()).getBackgroundFile(widgetType);
        if (backgroundFileName == null || backgroundFileName.isEmpty()) {
            imageView.setImageResource(R.drawable.shape_corners_widget_0_white_p3_bolder);
        } else {
            WidgetImageLoader.getInstance().loadBackgroundImage(getContext(), imageView, R.dimen.widget_20dp, backgroundFileName);
        }
    }

    private void setupAdapter() {
        if (getContext() == null) return;

        if (binding == null) return;

        // The grid shows whatever day list ClockCalendar returns at this moment; the receiver does
        // not refresh it.
        List<CalendarDay> dayList = ClockCalendar.getInstance().getCalendarDays();
        CalendarAdapter calendarAdapter = new CalendarAdapter(getContext(), dayList);
        binding.includeClock.gvCalendarWidget.setAdapter(calendarAdapter);
    }

    private void updateDate() {
        if (getContext() == null) return;

        if (binding == null) return;

        TextView tvDate = binding.includeClock.tvTitleWidget;
        // "MMMM yyyy" gives the full month name and four-digit year in the device language, using
        // the default time zone; no day or time is shown.
        DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        String date = dateFormat.format(new Date());
        tvDate.setText(date);
    }

    private void broadcastAddWidgetClick() {
        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_add_widget_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    @Override
    protected void releaseResources() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and that exception is caught and ignored. After a successful unregister the field is
        // cleared, so later calls skip it.
        if (receiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(receiver);
                receiver = null;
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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WidgetZ0Binding.inflate(inflater, container, false);
        setupWidgetView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the fragment no longer holds the views once its view is gone.
        binding = null;
    }
}
