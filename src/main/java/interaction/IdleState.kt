package interaction

/** The idle state a [StateHolder] returns to when reset. */
object IdleState {
    @JvmField
    val instance: IdleState = this
}
