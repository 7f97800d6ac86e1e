/*
 * Bridges a Play services Task to a suspended coroutine: once the task completes, onComplete
 * resumes the waiting continuation with the result, with a failure, or by cancelling it.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** Resumes the continuation [target] with the outcome of the task it waits on: its result, its error or cancellation. */
public final class TaskCallback<T> implements OnCompleteListener<T> {
    /**
     * Held as Object and cast in onComplete, so it must be a CancellableContinuation or the cast
     * throws.
     */
    private final Object target;
    private final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Task<T> task) {
        CancellableContinuation<Object> continuation = (CancellableContinuation<Object>) target;
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            // Cancelling with a null cause makes the suspended caller see a CancellationException.
            continuation.cancel(null);
        } else {
            continuation.resumeWith(task.getResult());
        }
    }
}
