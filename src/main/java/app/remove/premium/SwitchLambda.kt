package app.remove.premium

/**
 * A button action of the saved image dialog: runs [action] (kind 0: add a new image, kind 1: go
 * home). The first two arguments are kept from the call site.
 */
class SwitchLambda(val first: Any?, val second: Any?, private val action: () -> Unit, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}
