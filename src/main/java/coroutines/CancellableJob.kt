package coroutines

/** A coroutine job that can be cancelled, under the name callers use. */
typealias CancellableJob = kotlinx.coroutines.Job
