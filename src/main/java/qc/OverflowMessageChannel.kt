package qc

import kotlinx.coroutines.channels.Channel

/** A buffered channel that drops elements when full, as [overflow] says. */
class OverflowMessageChannel<E>(capacity: Int, overflow: OverflowPolicy?, onUndeliveredElement: ((E) -> Unit)?) :
    BufferedMessageChannel<E>(Channel(capacity, overflow ?: OverflowPolicy.SUSPEND, onUndeliveredElement))
