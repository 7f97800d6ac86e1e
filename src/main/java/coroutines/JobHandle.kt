package coroutines

/** kotlinx.coroutines' Job. */
typealias JobHandle = kotlinx.coroutines.Job
