package flow

import kotlinx.coroutines.flow.Flow

/** A flow handed out as is, wrapping the [source] flow it collects from. */
class WrappedFlow(private val source: Flow<Any?>) : Flow<Any?> by source
