package qc

import kotlinx.coroutines.channels.Channel

/** A buffered channel that suspends senders when full; hands on to the library's `Channel`. */
open class BufferedMessageChannel<E> protected constructor(delegate: Channel<E>) : Channel<E> by delegate {
    constructor(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) :
        this(Channel(capacity, OverflowPolicy.SUSPEND, onUndeliveredElement))
}
