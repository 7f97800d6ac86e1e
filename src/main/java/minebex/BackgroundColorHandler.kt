package minebex

import ixvelio.app.remove.screen.minebex.MineBexActivity

/**
 * Receives the colour picked in the colour picker dialog for the collage screen: [kind] 1 makes it
 * the collage background colour. The colour arrives as the hex digits without '#'.
 */
internal class BackgroundColorHandler(
    private val activity: MineBexActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(color: Any?) {
        val picked = color as String
        when (kind) {
            1 -> activity.viewModel.setBackgroundColor(picked)
        }
    }
}
