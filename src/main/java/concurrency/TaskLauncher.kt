package concurrency

/** kotlinx.coroutines' launch in its compiled form. */
typealias TaskLauncher = coroutines.CoroutineLauncher
