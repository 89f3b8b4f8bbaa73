/*
 * Shows an exit-confirmation dialog whose message includes a tappable underlined rating phrase,
 * plus a note line and Yes/No buttons. All user actions go to an ExitCallback set through
 * setListener. If none is set, taps and dismissal are ignored, so the host must set it before the
 * dialog is used. onCreateView builds the text, blocks outside-touch dismissal and binds the
 * buttons, and onDismiss reports every kind of closing.
 */
package com.widget.clocka.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.widget.clocka.R;

import app.ui.binding.ExitDialogBinding;

import app.util.DebouncedClickListener;
import app.util.StringUtil;

import java.util.Locale;

public class DialogExitFragment extends DialogFragment {
    ExitDialogBinding binding;

    private ExitCallback listener;

    private void initContent() {
        setupRateText();

        setupNoteText();
    }

    /**
     * The rating phrase is inserted into the format template, and the span is applied to the first
     * place that phrase occurs.
     */
    private void setupRateText() {

        String textWillBeUnderlined = getString(R.string.str_rate_us);
        String wholeText = String.format(getString(R.string.str_please_leave_us_format_vv), textWillBeUnderlined);

        SpannableString spannable = new SpannableString(wholeText);

        ClickableSpan underlined = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onRateClicked();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setUnderlineText(true);
            }
        };

        // The span is added only when both strings are non-empty and the phrase survived
        // formatting. Otherwise the text shows without a link. For example, phrase length 7 found
        // at index 20 gives a span over indices 20 to 27.
        if (StringUtil.getInstance().hasText(textWillBeUnderlined) && StringUtil.getInstance().hasText(wholeText)) {
            if (wholeText.contains(textWillBeUnderlined))
                spannable.setSpan(underlined, wholeText.indexOf(textWillBeUnderlined), wholeText.indexOf(textWillBeUnderlined) + textWillBeUnderlined.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (binding == null)
            return;

        binding.tvMessageRate.setText(spannable);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvMessageRate.setMovementMethod(LinkMovementMethod.getInstance());

        // A transparent highlight stops a coloured box from flashing over the phrase when it is
        // tapped.
        binding.tvMessageRate.setHighlightColor(Color.TRANSPARENT);
    }

    private void bindClickListeners() {
        if (binding == null)
            return;

        binding.btnNo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onNoClicked();
            }
        });

        binding.btnYes.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                onYesClicked();
            }
        });
    }

    /**
     * The word for Yes is inserted into the note template. This text has no clickable span.
     */
    private void setupNoteText() {
        if (binding == null)
            return;

        String textWillBeUnderlined = getString(R.string.str_yes);
        String wholeText = String.format(Locale.getDefault(), getString(R.string.str_note_exit_format), textWillBeUnderlined);

        SpannableString spannable = new SpannableString(wholeText);

        binding.tvNoteExit.setText(spannable);
        binding.tvNoteExit.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvNoteExit.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Reports false for No and true for Yes. The dialog itself is not dismissed here, so closing
     * it is left to the listener.
     */
    void onNoClicked() {
        if (listener != null) {
            listener.onExitChosen(false);
        }
    }

    void onYesClicked() {
        if (listener != null) {
            listener.onExitChosen(true);
        }
    }

    void setListener(ExitCallback onExitListener) {
        listener = onExitListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparent_alertDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExitDialogBinding.inflate(inflater, container, false);

        // Taps outside the dialog will not close it, so the user has to choose a button.
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(false);

        initContent();

        bindClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Called for every dismissal, including after Yes or No, so onDismissed can follow
     * onExitChosen.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface ExitCallback {
        void onRateClicked();

        void onExitChosen(boolean isExit);

        void onDismissed();
    }
}
