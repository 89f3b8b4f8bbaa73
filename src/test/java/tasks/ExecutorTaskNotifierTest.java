/*
 * Checks that ExecutorTaskNotifier ignores successful and canceled tasks and, for a failed one,
 * queues a single runnable on the given executor instead of calling the listener directly. The
 * listener hears that same failed task only when the runnable runs.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ExecutorTaskNotifierTest {

    @Test
    public void onlyFailedTasksReachTheListenerOnItsExecutor() {
        List<Task<?>> heard = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        ExecutorTaskNotifier notifier = new ExecutorTaskNotifier(queued::add, heard::add);

        notifier.onComplete(Tasks.forResult("done"));
        notifier.onComplete(Tasks.forCanceled());
        Task<Object> failed = Tasks.forException(new IllegalStateException("boom"));
        notifier.onComplete(failed);

        // Nothing has been heard yet, because delivery waits until the executor runs the queued
        // runnable.
        assertEquals(1, queued.size());
        assertEquals(0, heard.size());
        queued.get(0).run();
        assertEquals(1, heard.size());
        assertSame(failed, heard.get(0));
    }
}
