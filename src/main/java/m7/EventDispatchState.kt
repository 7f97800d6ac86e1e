package m7

/** The transport runtime's work initializer (schedules the stored event contexts) under the name some callers use. */
typealias EventDispatchState = com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
