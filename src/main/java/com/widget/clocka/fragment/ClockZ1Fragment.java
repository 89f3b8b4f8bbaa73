/*
 * Shows an in-app preview of the animated clock widget of type W_1. onCreateView inflates the
 * binding and sets texts and buttons. It also fills an AdapterViewFlipper with the frames saved
 * for this type, loads the saved background and draws the time, date and index images from one
 * ClockTheme. Buttons send broadcasts with fixed action strings instead of acting themselves. A
 * receiver for the type's value rebuilds the flipper and background when this widget's settings
 * change; it is unregistered in releaseResources when BaseFragment.onDestroy runs.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.widget.clocka.R;

import adapter.ClockAnimAdapter1;
import adapter.EmptyFlipAdapter;

import model.ClockTheme;

import app.ui.binding.ClockWidgetBinding;
import app.ui.binding.WidgetZ1Binding;

import java.util.List;
import java.util.Locale;

import clock.prefs.WidgetPreferences;

import clock.render.ClockCalendar;
import clock.render.WidgetImageLoader;

import model.FlipInterval;
import model.WidgetType;

import app.util.DebouncedClickListener;

import viewmodel.WidgetViewModel;

public class ClockZ1Fragment extends BaseFragment<WidgetViewModel> {

    private static final WidgetType widgetType = WidgetType.W_1;

    /**
     * Set in onCreateView and cleared in onDestroyView; the helpers return early when it is null,
     * so late broadcasts or clicks change nothing.
     */
    WidgetZ1Binding binding;

    // Reloads the animation frames and background when this widget's settings change
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (intent.getAction() == null) return;
            // Only an action equal to the widget type's value as text triggers a reload, which
            // matches the filter added in setupWidgetView.
            if (!intent.getAction().equals(widgetType.getValue() + "")) return;

            // The time images from loadPreviewImages are not redrawn here; they keep the value
            // read when the view was created.
            setupFlipper();
            loadWidgetPreview();
        }
    };

    /**
     * Sends a broadcast carrying only an action, for a receiver elsewhere to handle; nothing is
     * sent when the fragment is detached.
     */
    private void broadcastAddWidgetClick() {
        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_add_widget_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    private void broadcastBackgroundClick() {
        if (getActivity() != null) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("action_background_clicked");
            getActivity().sendBroadcast(broadcastIntent);
        }
    }

    private void broadcastIconClick() {
        // Also skips sending once the view is gone, a check the other senders do not make.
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
        // Both change buttons are visible for this type, unlike ClockZ0Fragment, where the icon
        // button is hidden.
        binding.tvChangeIcon.setVisibility(View.VISIBLE);
        binding.tvChangeBackground.setVisibility(View.VISIBLE);
    }

    private void bindClickListeners() {
        if (binding == null) return;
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

        // The type value fills the template format to form the widget name, and that name fills
        // the add-widget label; the description format receives the value twice.
        String widgetName = String.format(Locale.getDefault(), getString(R.string.str_template_format), widgetType.getValue() + "");
        String description = String.format(Locale.getDefault(), getString(R.string.str_description_widget_format), widgetType.getValue() + "", widgetType.getValue() + "");
        binding.tvDescription.setText(description);
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());

        binding.tvDownloadWidget.setText(String.format(Locale.getDefault(), getString(R.string.str_add_template_format), widgetName));
    }

    /**
     * Empty because the views are built in onCreateView through setupWidgetView, before
     * BaseFragment.onViewCreated calls this hook.
     */
    @Override
    protected void setupViews() {

    }

    private void setupWidgetView() {
        if (binding == null) return;

        if (getContext() == null) return;

        applyTexts();

        updateVisibility();

        setupFlipper();

        loadWidgetPreview();

        loadPreviewImages();

        bindClickListeners();

        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(widgetType.getValue() + "");
            // Not exported, so only broadcasts from this app reach the receiver.
            ContextCompat.registerReceiver(getActivity(), receiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // The add-widget button is visible only from API 26 (Android O) up and is removed from the
        // layout below it.
        binding.tvDownloadWidget.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);
    }

    private void setupFlipper() {
        if (getContext() == null) return;
        if (binding == null) return;

        // The frame folder for this widget type is looked up first, then the saved list of paths
        // for that folder; both come from WidgetPreferences.
        String folderPath = WidgetPreferences.getInstance(getContext()).getFolder(widgetType);
        List<String> pathsList = WidgetPreferences.getInstance(getContext()).getList(folderPath);

        AdapterViewFlipper viewFlipper = binding.includeClock.adapterFlipper;

        // With no frames saved, an EmptyFlipAdapter fills the flipper and the method returns
        // before any interval is set, so an interval set by an earlier call stays in place.
        if (pathsList == null || pathsList.isEmpty()) {
            EmptyFlipAdapter emptyAdapter = new EmptyFlipAdapter(getContext());
            viewFlipper.setAdapter(emptyAdapter);
            return;
        }

        ClockAnimAdapter1 adapter = new ClockAnimAdapter1(getContext(), pathsList, folderPath);
        viewFlipper.setAdapter(adapter);

        // Maps the saved FlipInterval to an integer resource that is used as the delay between
        // flips in milliseconds. IN_60, IN_30, IN_50 and IN_70 each pick their own resource, and
        // any other value, null included, falls back to i_40.
        FlipInterval flipInterval = WidgetPreferences.getInstance(getContext()).getIntervalRepeat(widgetType);
        if (flipInterval == FlipInterval.IN_60) {
            viewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_60));
        } else if (flipInterval == FlipInterval.IN_30) {
            viewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_30));
        } else if (flipInterval == FlipInterval.IN_50) {
            viewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_50));
        } else if (flipInterval == FlipInterval.IN_70) {
            viewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_70));
        } else {
            viewFlipper.setFlipInterval(getResources().getInteger(R.integer.i_40));
        }
    }

    private void loadWidgetPreview() {
        if (getContext() == null) return;

        if (binding == null) return;

        ImageView imageView = binding.includeClock.ivBgWidget;
        // A missing or empty file name shows the plain default drawable. Otherwise the loader
        // draws the file with the widget_25dp dimension, where ClockZ0Fragment passes widget_20dp.
        String backgroundFileName = WidgetPreferences.getInstance(getContext()).getBackgroundFile(widgetType);
        if (backgroundFileName == null || backgroundFileName.isEmpty()) {
            imageView.setImageResource(R.drawable.shape_corners_widget_0_white);
        } else {
            WidgetImageLoader.getInstance().loadBackgroundImage(getContext(), imageView, R.dimen.widget_25dp, backgroundFileName);
        }
    }

    private void loadPreviewImages() {
        if (getContext() == null) return;

        if (binding == null) return;

        ClockWidgetBinding clockBinding = binding.includeClock;

        // One ClockTheme from getCurrentTime is read once and shared by every call below, so all
        // the images are drawn from the same value.
        ClockTheme theme = ClockCalendar.getInstance().getCurrentTime();

        // Each loader call also receives widgetType. The minute, month, day and hour calls each
        // update a pair of first and last views together.
        WidgetImageLoader.getInstance().updateSecondsImage(getContext(), clockBinding.ivAmOrPmWidget, theme, widgetType);

        WidgetImageLoader.getInstance().updateDayOfWeekImage(getContext(), clockBinding.ivDayOfWeekWidget, theme, widgetType);

        WidgetImageLoader.getInstance().updateMinuteImages(getContext(), clockBinding.ivMinuteFirstWidget, clockBinding.ivMinuteLastWidget, theme, widgetType);

        WidgetImageLoader.getInstance().updateMonthImages(getContext(), clockBinding.ivMonthFirstWidget, clockBinding.ivMonthLastWidget, theme, widgetType);

        WidgetImageLoader.getInstance().updateDayImages(getContext(), clockBinding.ivDayFirstWidget, clockBinding.ivDayLastWidget, theme, widgetType);

        // The index images take only the type and no theme, so they do not depend on the time
        // value read above.
        WidgetImageLoader.getInstance().updateIndexImages(getContext(), clockBinding.ivIndexDayMonthWidget, clockBinding.ivIndexHourMinuteWidget, widgetType);

        WidgetImageLoader.getInstance().updateHourImages(getContext(), clockBinding.ivHourFirstWidget, clockBinding.ivHourLastWidget, theme, widgetType);
    }

    @Override
    protected void releaseResources() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and that exception is swallowed. After a successful unregister the field is set to null,
        // so the next call skips it.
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
        binding = WidgetZ1Binding.inflate(inflater, container, false);
        // setupWidgetView runs before the root is returned, so the preview is fully built before
        // BaseFragment.onViewCreated fetches the ViewModel.
        setupWidgetView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; the null checks in every helper rely on it
        // being cleared here.
        binding = null;
    }
}
