package intrinsics

/** The suspension marker of Kotlin's coroutine intrinsics, for Kotlin bodies written in compiled form. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
