package androidx.lifecycle

/** Lifecycle's Lifecycle.Event, under its obfuscated name. */
typealias o_2 = Lifecycle.Event
