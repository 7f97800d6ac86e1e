package completion

/** The state whose current value becomes a job's result when the job finishes. */
typealias CompletionSource = kotlinx.coroutines.flow.StateFlow<*>
