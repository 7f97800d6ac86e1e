package pointer

/** Callbacks of a pointer input handler. */
interface PointerInputCallbacks {
    fun onPointerInput(k1: InputTarget)
    fun onPointerInputFinal(k1: InputTarget, f_: InputFailure)
    fun onPointerEventPass(k1: InputTarget, r_: InputReason)
}
