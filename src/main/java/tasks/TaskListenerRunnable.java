/*
 * Delivers a completed task to whatever listener the notifier holds when the runnable runs, not
 * when it was created.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Hands a completed task to the notifier's listener, read under the notifier's lock. */
final class TaskListenerRunnable implements Runnable {

    private final ExecutorTaskNotifier notifier;
    private final Task task;

    TaskListenerRunnable(ExecutorTaskNotifier notifier, Task task) {
        this.notifier = notifier;
        this.task = task;
    }

    @Override
    public void run() {
        // The notifier's lock is held through the callback, so a listener being cleared or
        // replaced waits; a listener cleared first is skipped.
        synchronized (ExecutorTaskNotifier.getLock(notifier)) {
            OnCompleteListener listener = ExecutorTaskNotifier.getListener(notifier);
            if (listener != null) {
                listener.onComplete(task);
            }
        }
    }
}
