/*
 * A scheduler backed by one single-thread scheduled executor, created in the constructor from a
 * shared thread factory whose priority can be configured. Every worker it creates shares that
 * executor. scheduleDirect submits a task to it right away and returns the task as its handle.
 * SHUTDOWN is an executor that is already shut down.
 */
package scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends reactive.BaseScheduler {
	/** The name of the system property for setting the thread priority for this Scheduler. */
	private static final String KEY_SINGLE_PRIORITY = "rx2.single-priority";

    public static final ScheduledExecutorService SHUTDOWN;
	static {
		// With zero core threads and shut down at once, this executor rejects anything submitted
		// to it.
		SHUTDOWN = Executors.newScheduledThreadPool(0);
		SHUTDOWN.shutdown();
	}

	public final AtomicReference executorRef = new AtomicReference();


	public static final RxThreadFactory THREAD_FACTORY;
	static {
		// The priority comes from rx2.single-priority, defaults to 5 and is clamped to the range 1
		// to 10. For example, 15 becomes 10 and 0 becomes 1.
		int priority = Integer.getInteger(KEY_SINGLE_PRIORITY, 5);

		int defaultpriority = Math.max(1, Math.min(10, priority));

		THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", defaultpriority, true);
	}

	public SingleScheduler() {
		AtomicReference update = executorRef;
		boolean purgeEnabled1 = SchedulerPurger.purgeEnabled;
		ScheduledExecutorService service = Executors.newScheduledThreadPool(1, THREAD_FACTORY);
        // When purging is on, the executor is registered with SchedulerPurger's shared map.
        if(SchedulerPurger.purgeEnabled && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor)service;
            SchedulerPurger.scheduledExecutors.put(e, service);
        }

        // createWorker and scheduleDirect both read the executor back through executorRef.
        update.lazySet(service);

	}

	@Override
	public reactive.BaseWorker createWorker() {
		return new ScheduledWorker((ScheduledExecutorService) executorRef.get());
	}

	@Override
	public tasks.TaskHandle scheduleDirect(Runnable run, TimeUnit unit) {
		// The time unit is not used; the task is submitted to run as soon as the executor thread
		// takes it.
		ScheduledTask task = new ScheduledTask(run);
		AtomicReference reference = this.executorRef;
		Future future;
		try {
			future = ((ScheduledExecutorService) reference.get()).submit(task);
		} catch (RejectedExecutionException e) {
            support.ContextRunner.onError(e);
			return handles.EmptyHandle.INSTANCE;
		}
		// The future is stored on the task after submit, so the returned handle is tied to the
		// submitted work.
		task.setFuture(future);
		return task;
	}
}
