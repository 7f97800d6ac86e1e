/*
 * Both modes keep their state in a caller-supplied IntRef, so the count persists across emits and
 * is shared with anyone holding it.
 */
package app.bridge

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 passes on only values whose index is above the last one seen;
// mode 1 pairs each value with a running index.
class IndexedCollector : FlowCollector<Any?> {
    val mode: Int
    val counter: Ref.IntRef
    val collector: FlowCollector<Any?>

    /**
     * In mode 0 the counter holds the highest index forwarded so far. Starting it at Int.MIN_VALUE
     * lets index 0 pass.
     */
    constructor(counter: Ref.IntRef, collector: FlowCollector<Any?>) {
        this.mode = 0
        this.counter = counter
        this.collector = collector
    }

    /**
     * In mode 1 the counter's current value is the next index to attach.
     */
    constructor(collector: FlowCollector<Any?>, counter: Ref.IntRef) {
        this.mode = 1
        this.collector = collector
        this.counter = counter
    }

    suspend fun collectIndexed(indexed: IndexedValue<*>) {
        // With the counter at 4, indices 3 and 4 are dropped, while 5 is forwarded and becomes the
        // new counter value.
        if (indexed.index > this.counter.element) {
            this.collector.emit(indexed.value)
            this.counter.element = indexed.index
        }
    }

    override suspend fun emit(value: Any?) {
        if (this.mode == 0) {
            collectIndexed(value as IndexedValue<*>)
            return
        }
        val index = this.counter.element
        this.counter.element = index + 1
        // This also throws when the counter starts negative, and the counter has already advanced
        // by then.
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        this.collector.emit(IndexedValue(index, value))
    }
}
