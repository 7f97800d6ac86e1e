package qc

/** What a full channel buffer does. */
typealias OverflowPolicy = kotlinx.coroutines.channels.BufferOverflow
