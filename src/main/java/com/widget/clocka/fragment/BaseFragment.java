/*
 * Base class for the clock fragments. onViewCreated fetches a ViewModel of the class the subclass
 * names, then calls setupViews and setupObservers in that order. onDestroy logs and calls
 * releaseResources before the framework teardown. The show methods forward errors and messages to
 * the hosting MainActivity and return quietly when the fragment is detached or there is nothing to
 * show.
 */
package com.widget.clocka.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.widget.clocka.R;
import com.widget.clocka.activities.MainActivity;

import com.google.android.gms.tasks.Task;

import app.util.CrashLogger;
import app.util.StringUtil;

abstract class BaseFragment<M extends ViewModel> extends Fragment {

    protected abstract void setupViews();

    protected abstract void releaseResources();

    protected abstract Class<M> getViewModelClass();

    protected abstract void setupObservers();

    /**
     * Null until onViewCreated runs. It stays null if the fragment had no activity at that point
     * or if getViewModelClass returned null.
     */
    M viewModel;

    public void showException(Exception e) {
        if (getActivity() == null) return;

        if (e == null || !StringUtil.getInstance().hasText(e.getMessage())) {
            return;
        }

        ((MainActivity) getActivity()).onFetchFailure(e);
    }

    public void showTask(Task<Boolean> task) {
        // Only failed tasks are forwarded; a task that finished without an exception is ignored.
        if (task == null || task.getException() == null) {
            return;
        }

        if (getActivity() == null) return;

        ((MainActivity) getActivity()).onRemoteConfigComplete(task);
    }

    public void showMessage(String message) {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showMessage(StringUtil.getInstance().hasText(message) ? message : getString(R.string.str_please_open_app_again));
    }

    public void showThrowable(Throwable throwable) {
        if (getActivity() == null) return;
        if (throwable == null || !StringUtil.getInstance().hasText(throwable.getMessage())) {
            return;
        }

        ((MainActivity) getActivity()).onCallFailure(throwable);
    }

    @Override
    public void onDestroy() {
        CrashLogger.getInstance().logMessage("Destroy Fragment: " + this.getClass().getSimpleName());
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            if (getViewModelClass() != null) {
                // Scoped to the activity, so every fragment in the same activity that asks for the
                // same class gets one shared ViewModel instance.
                viewModel = new ViewModelProvider(this.getActivity()).get(getViewModelClass());
            }
        } else {
            CrashLogger.getInstance().logMessage("My ViewModel null!");
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).logItemSelection(this.getClass().getSimpleName());
        }

        // Runs after viewModel is assigned, so subclasses can use it in both hooks; observers are
        // set up last, after the views.
        setupViews();
        setupObservers();
    }
}
