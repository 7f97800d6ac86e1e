package wrappers

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow: reads go to [flow], which cannot be set through this view. */
class ReadonlyStateView(private val flow: StateFlow<Any?>, private val kind: Int) : StateFlow<Any?> by flow
