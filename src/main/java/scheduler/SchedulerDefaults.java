/*
 * A base scheduler class whose static initializer sets the shared defaultPriority constant to
 * zero.
 */
package scheduler;

public abstract class SchedulerDefaults extends reactive.BaseScheduler {
    static {
        defaultPriority = 0;
    }

    public static final int defaultPriority;
}
