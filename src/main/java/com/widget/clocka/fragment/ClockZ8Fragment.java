/*
 * Shows the settings screen for one clock widget type: a preview (animated background frames, a
 * background image and date and time digit images) plus buttons that announce taps as app-wide
 * broadcasts. onCreateView inflates the binding and initViews fills it in order: texts, button
 * visibility, flipper, background, digit icons and click listeners, then registers a receiver.
 * That receiver listens for an action equal to the widget type's value as a string and redraws the
 * flipper and background when it fires. Settings are read from WidgetPreferences on each refresh,
 * so a refresh always shows the latest stored choices. releaseResources unregisters the receiver,
 * and onDestroyView clears the binding.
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

import adapter.AnimPreviewAdapter2;
import adapter.EmptyFlipAdapter;

import clock.prefs.WidgetPreferences;

import app.ui.binding.WidgetSettingFiveBinding;
import app.ui.binding.FlipperLayoutBinding;

import app.util.DebouncedClickListener;

import clock.render.WidgetImageLoader;
import clock.render.ClockCalendar;

import java.util.List;
import java.util.Locale;

import model.FlipInterval;
import model.WidgetType;

import model.ClockTheme;

import viewmodel.WidgetViewModel;

/**
 * Every preference lookup, image update, text format and receiver action here is keyed by this one
 * fixed widget type.
 */
public class ClockZ8Fragment extends BaseFragment<WidgetViewModel> {
    private static final WidgetType widgetType = WidgetType.W_8;
    WidgetSettingFiveBinding binding;

    /**
     * Runs only for the widget type's own action, so broadcasts meant for other widget types do
     * nothing. It can still arrive after onDestroyView, where the refresh methods return early
     * because binding is null. Digit icons are not redrawn here, only the frames and background.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals(widgetType.getValue() + "")) {
                refreshPreviewImage();
                refreshFlipper();
            }
        }
    };

    private void reserveEmptyStep() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WidgetSettingFiveBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    protected void setupViews() {

    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which is
     * swallowed. Setting the field to null afterwards makes later calls skip the unregister step.
     */
    @Override
    protected void releaseResources() {
        if (refreshReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(refreshReceiver);
                refreshReceiver = null;
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    protected Class<WidgetViewModel> getViewModelClass() {
        return WidgetViewModel.class;
    }

    /**
     * Each send method broadcasts a fixed action string and returns silently when the fragment has
     * no activity. Nothing is sent when it is detached.
     */
    private void sendAddWidgetClicked() {
        if (getActivity() == null)
            return;

        Intent intent = new Intent();
        intent.setAction("action_add_widget_clicked");
        getActivity().sendBroadcast(intent);
    }

    private void sendBackgroundClicked() {
        if (getActivity() == null)
            return;

        Intent intent = new Intent();
        intent.setAction("action_background_clicked");
        getActivity().sendBroadcast(intent);
    }


    private void sendIconClicked() {
        if (binding == null)
            return;

        if (getActivity() == null)
            return;

        Intent intent = new Intent();
        intent.setAction("action_icon_clicked");
        getActivity().sendBroadcast(intent);
    }

    private void sendFakeViewClicked() {
        if (getActivity() == null)
            return;

        Intent intent = new Intent();
        intent.setAction("action_fake_view_clicked");
        getActivity().sendBroadcast(intent);
    }

    private void sendSettingsClicked() {
        if (getActivity() == null)
            return;

        Intent intent = new Intent();
        intent.setAction("action_settings_clicked");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Both buttons may start hidden in the layout, so they are made visible here.
     */
    private void showViews() {
        if (binding == null)
            return;

        binding.tvChangeIcon.setVisibility(View.VISIBLE);
        binding.tvChangeBackground.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupObservers() {

    }

    /**
     * Each listener only forwards the tap to its matching broadcast sender, and the hosting screen
     * handles what happens next.
     */
    private void bindClickListeners() {
        if (binding == null)
            return;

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
     * The widget type's value is passed as a string into each template. It fills the size text
     * once, which is then embedded in the add button label, and fills the description template
     * twice.
     */
    private void setupTexts() {
        if (binding == null)
            return;

        String widgetSizeText = String.format(Locale.getDefault(), getString(R.string.str_template_format), widgetType.getValue() + "");

        binding.tvDescription.setText(String.format(Locale.getDefault(), getString(R.string.str_description_widget_format), (widgetType.getValue() + ""), (widgetType.getValue() + "")));

        // Lets a long description scroll inside its own TextView instead of being cut off.
        binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());

        binding.tvDownloadWidget.setText(String.format(Locale.getDefault(), getString(R.string.str_add_template_format), widgetSizeText));
    }

    /**
     * Does nothing if there is no binding or context yet, so the receiver is registered only when
     * the views were actually built.
     */
    private void initViews() {
        if (binding == null || getContext() == null) {
            return;
        }

        setupTexts();

        showViews();

        reserveEmptyStep();

        refreshFlipper();

        refreshPreviewImage();

        refreshIcons();

        bindClickListeners();

        // The receiver is registered as not exported, so only broadcasts from this app reach it.
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(widgetType.getValue() + "");
            ContextCompat.registerReceiver(getActivity(), refreshReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // The add button is shown only on Android 8.0 (API 26) and later, and is removed from the
        // layout on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvDownloadWidget.setVisibility(View.VISIBLE);
        } else {
            binding.tvDownloadWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Frame names come from a list stored under the widget's folder name, and the adapter gets
     * that same folder to locate the frames.
     */
    private void refreshFlipper() {
        if (getContext() == null || binding == null)
            return;

        String folderName = WidgetPreferences.getInstance(getContext()).getFolder(widgetType);

        List<String> frameNames = WidgetPreferences.getInstance(getContext())
                .getList(folderName);

        AdapterViewFlipper flipper = binding.includeClock.adapterFlipper;

        // A null or empty list installs EmptyFlipAdapter and leaves the flip interval as it was.
        if (frameNames != null && !frameNames.isEmpty()) {
            AnimPreviewAdapter2 adapter = new AnimPreviewAdapter2(getContext(), frameNames, folderName);
            flipper.setAdapter(adapter);

            FlipInterval interval = WidgetPreferences.getInstance(getContext()).getIntervalRepeat(widgetType);

            // Maps the stored choice to an integer resource. For example, IN_30 reads
            // R.integer.i_30. Any other value, including null, falls back to R.integer.i_40.
            if (interval == FlipInterval.IN_60) {
                flipper.setFlipInterval(getResources().getInteger(R.integer.i_60));
            } else if (interval == FlipInterval.IN_30) {
                flipper.setFlipInterval(getResources().getInteger(R.integer.i_30));
            } else if (interval == FlipInterval.IN_50) {
                flipper.setFlipInterval(getResources().getInteger(R.integer.i_50));
            } else if (interval == FlipInterval.IN_70) {
                flipper.setFlipInterval(getResources().getInteger(R.integer.i_70));
            } else {
                flipper.setFlipInterval(getResources().getInteger(R.integer.i_40));
            }
        } else {
            flipper.setAdapter(new EmptyFlipAdapter(getContext()));
        }
    }

    /**
     * A stored non-empty path is loaded by WidgetImageLoader using the widget_25dp dimension. With
     * no path, a built-in rounded white shape is shown instead.
     */
    private void refreshPreviewImage() {
        if (getContext() == null || binding == null)
            return;

        ImageView bgClockView = binding.includeClock.ivBgWidget;

        String backgroundImagePath = WidgetPreferences.getInstance(getContext())
                .getBackgroundFile(widgetType);

        if (backgroundImagePath != null && !backgroundImagePath.isEmpty()) {
            WidgetImageLoader.getInstance().loadBackgroundImage(getContext(), bgClockView, R.dimen.widget_25dp, backgroundImagePath);
        } else {
            bgClockView.setImageResource(R.drawable.shape_corners_widget_0_white_p3_bolder);
        }

    }

    /**
     * Reads the current time once and passes it to every date and time image update, so all digits
     * show the same instant. The index images take no time value.
     */
    private void refreshIcons() {
        if (getContext() == null || binding == null)
            return;

        FlipperLayoutBinding flipperLayoutBinding = binding.includeClock;

        ImageView amOrPmImg = flipperLayoutBinding.ivAmOrPmWidget;
        ImageView dayOfWeekImg = flipperLayoutBinding.ivDayOfWeekWidget;
        ImageView minuteLastImg = flipperLayoutBinding.ivMinuteLastWidget;
        ImageView minuteFirstImg = flipperLayoutBinding.ivMinuteFirstWidget;
        ImageView monthFirstImg = flipperLayoutBinding.ivMonthFirstWidget;
        ImageView monthLastImg = flipperLayoutBinding.ivMonthLastWidget;
        ImageView dayFirstIcon = flipperLayoutBinding.ivDayFirstWidget;
        ImageView dayLastIcon = flipperLayoutBinding.ivDayLastWidget;
        ImageView indexDayMonthImg = flipperLayoutBinding.ivIndexDayMonthWidget;
        ImageView indexNowTimeImg = flipperLayoutBinding.ivIndexHourMinuteWidget;
        ImageView hourFirstIcon = flipperLayoutBinding.ivHourFirstWidget;
        ImageView hourLastIcon = flipperLayoutBinding.ivHourLastWidget;

        ClockTheme nowLocal = ClockCalendar.getInstance().getCurrentTime();

        WidgetImageLoader.getInstance().updateSecondsImage(getContext(), amOrPmImg, nowLocal, widgetType);

        WidgetImageLoader.getInstance().updateDayOfWeekImage(getContext(), dayOfWeekImg, nowLocal, widgetType);

        WidgetImageLoader.getInstance().updateMinuteImages(getContext(),
                minuteFirstImg, minuteLastImg, nowLocal, widgetType);

        WidgetImageLoader.getInstance().updateMonthImages(getContext(), monthFirstImg, monthLastImg, nowLocal, widgetType);

        WidgetImageLoader.getInstance().updateDayImages(getContext(), dayFirstIcon, dayLastIcon, nowLocal, widgetType);

        WidgetImageLoader.getInstance().updateIndexImages(getContext(), indexDayMonthImg, indexNowTimeImg, widgetType);

        WidgetImageLoader.getInstance().updateHourImages(getContext(),
                hourFirstIcon, hourLastIcon, nowLocal, widgetType);
    }

    /**
     * The binding is cleared because the fragment can outlive its view. Every helper checks for
     * null before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
