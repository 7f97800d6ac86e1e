package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose collection runs [block] (kotlinx.coroutines' `flow { }`). */
class FlowWrapper<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
