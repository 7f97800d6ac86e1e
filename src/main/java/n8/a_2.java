package n8;

import analytics.AnalyticsHolder;

/** The app's analytics holder under its obfuscated accessor: {@link #a()} is the process-wide holder. */
public final class a_2 {

    private a_2() {
    }

    /** The analytics holder; its {@code a} field is the event client ({@code zzy} logs an event). */
    public static AnalyticsHolder a() {
        return AnalyticsHolder.getInstance();
    }
}
