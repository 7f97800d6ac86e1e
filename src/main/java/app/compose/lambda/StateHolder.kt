package app.compose.lambda

/** A Compose State whose current value a lambda reads (e.g. for snapshotFlow or derivedStateOf). */
typealias StateHolder = androidx.compose.runtime.State<*>
