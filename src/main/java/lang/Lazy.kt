package lang

/** Kotlin's [kotlin.Lazy] under the name decompiled Java callers read a lazy field by. */
interface Lazy<out T> : kotlin.Lazy<T>
