package androidx.lifecycle

/** Lifecycle's view-model store owner, under its obfuscated name. */
typealias o0_2 = ViewModelStoreOwner
