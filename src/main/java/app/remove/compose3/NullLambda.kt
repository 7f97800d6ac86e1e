/*
 * Stateless function object that returns null on every call.
 */
package app.remove.compose3

object NullLambda : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
