package coroutines

/** kotlinx.coroutines' launch in its compiled form, under the name some callers use; see [CoroutineLauncher]. */
typealias CoroutineBuilders = CoroutineLauncher
