/*
 * Reads the purge settings from system properties once, when the class loads. If purging is on, it
 * starts a single-thread scheduled executor that runs a PurgeTask every purgePeriodSeconds.
 * Schedulers register their executors in scheduledExecutors, and executorRef holds the purge
 * executor.
 */
package scheduler;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurger {

	public static final AtomicReference executorRef = new AtomicReference();
	public static final ConcurrentHashMap scheduledExecutors = new ConcurrentHashMap();

	public static final boolean purgeEnabled;
	public static final int purgePeriodSeconds;

	static {
		Properties properties = System.getProperties();
		boolean enabled=true;
		// Purging is on by default. A property that is present but not "true" (case ignored) turns
		// it off, because parseBoolean returns false for any other text.
		if (properties.containsKey("rx2.purge-enabled")) {
			enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
		}
		int seconds = 1;

		// The period is read only when purging is on. A malformed value such as "abc" falls back
		// to 1 second.
		if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
			try {
				seconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
			} catch (NumberFormatException nfe) {
				/* Ignoring malformed input. */
				seconds = 1;
			}
		}

		purgeEnabled = enabled;
		purgePeriodSeconds = seconds;

		if (purgeEnabled) {
			start();
		}
	}

    private static void start() {
        ScheduledExecutorService executor;

        do {
            executor = (ScheduledExecutorService) executorRef.get();
            if (executor != null) {
                return;
            }

            executor = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));

            // If another thread installed an executor first, this one is shut down. The loop then
            // re-reads, finds executorRef no longer null, and returns, so only one executor stays
            // installed.
            if (!executorRef.compareAndSet(null, executor)) {
                executor.shutdownNow();
                continue;
            }

            PurgeTask task = new PurgeTask(0);

            // The first run comes one period after the start, and later runs follow every period.
            executor.scheduleAtFixedRate(task, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);

            break;
        } while (true);
    }

}
