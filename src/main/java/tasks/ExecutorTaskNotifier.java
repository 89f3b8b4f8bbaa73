/*
 * Forwards failed Task completions to an OnCompleteListener on a supplied Executor. onComplete
 * drops successful and cancelled tasks, checks under the lock that a listener is still set, then
 * queues a TaskListenerRunnable, which reads the listener back through the static accessors.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class ExecutorTaskNotifier implements OnTaskCompleteListener {

    private final Executor executor;
    private final Object lock = new Object();

    @Nullable
    @GuardedBy("lock")
    private OnCompleteListener listener;

    public ExecutorTaskNotifier(Executor executor, OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;

    }

    // Accessors used by TaskListenerRunnable to read the guarded listener under the lock
    static OnCompleteListener getListener(ExecutorTaskNotifier notifier) {
        return notifier.listener;
    }

    static Object getLock(ExecutorTaskNotifier notifier) {
        return notifier.lock;
    }

    @Override
    public final void onComplete(Task task) {
        // Only tasks that failed get past this check.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // The lock guards only the null check; the listener itself is called later, on the
        // executor.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskListenerRunnable(this, task));
    }

}
