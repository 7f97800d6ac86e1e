package o7

/** The transport runtime's critical section (work run under the event store's lock), under the name some callers use. */
typealias EventCallback = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>
