package flow

/** kotlinx.coroutines' FlowCollector. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
