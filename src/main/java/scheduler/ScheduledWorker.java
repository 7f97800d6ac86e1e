/*
 * A worker that runs actions on a shared scheduled executor and records each one in a task group,
 * so that dispose can act on all of them together. After dispose, schedule returns the empty
 * handle without submitting anything.
 */
package scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends reactive.BaseWorker {
	public final tasks.TaskGroup tasks;
	public volatile boolean disposed;
	public final ScheduledExecutorService executor;

	public ScheduledWorker(ScheduledExecutorService executor) {
		this.executor = executor;
		this.tasks = new tasks.TaskGroup();
	}

	@Override
	public tasks.TaskHandle schedule(Runnable action, TimeUnit unit) {
		if (disposed) return handles.EmptyHandle.INSTANCE;

		// The task joins the group before it is submitted, so it is already recorded by the time
		// it can run.
		ScheduledRunnable sr = new ScheduledRunnable(action, tasks);
		tasks.add(sr);

		try {
			Future f = executor.submit((Callable) sr);
			sr.setFuture(f);
		} catch (RejectedExecutionException ree) {
			dispose();
            support.ContextRunner.onError(ree);
			return handles.EmptyHandle.INSTANCE;
		}

		return sr;
	}

	@Override
	public void dispose() {
		if (!disposed) {
			disposed = true;
			tasks.dispose();
		}
	}
}
