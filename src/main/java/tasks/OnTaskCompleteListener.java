/*
 * Package-private callback taking the completed task, raw-typed.
 */
package tasks;

import com.google.android.gms.tasks.Task;

/** Hears that a task has completed, whatever its outcome. */
interface OnTaskCompleteListener {

    void onComplete(Task task);
}
