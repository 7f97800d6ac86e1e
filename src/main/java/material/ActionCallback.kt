package material

/** Runs [action] as an accessibility action, which reports it was handled. [kind] is the caller's tag. */
class ActionCallback(private val action: () -> Any?, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
