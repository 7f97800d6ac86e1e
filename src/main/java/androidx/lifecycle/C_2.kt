package androidx.lifecycle

/** Lifecycle's LifecycleRegistry, under its obfuscated name. */
typealias C_2 = LifecycleRegistry
