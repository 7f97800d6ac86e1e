package androidx.lifecycle

/** Lifecycle's MutableLiveData, under its obfuscated name. */
typealias J_2<T> = MutableLiveData<T>
