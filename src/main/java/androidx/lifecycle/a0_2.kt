package androidx.lifecycle

/** The view models' saved state handle, under the name the DI definitions use. */
typealias a0_2 = SavedStateHandle
