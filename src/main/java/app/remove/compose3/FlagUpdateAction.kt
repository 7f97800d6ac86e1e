/*
 * Stores the flag on the holder, then runs its change callback if one is set.
 */
package app.remove.compose3

class FlagUpdateAction(
    private val holder: FlagCallback,
    private val flag: Boolean
) : () -> Unit {

    override fun invoke() {
        holder.enabled = flag
        holder.onEnabledChanged?.invoke()
    }
}
