package ixvelio.app.remove.screen.editor.addtext

/**
 * Receives the colour picked in the colour picker dialog for the text input screen: [kind] 1 makes
 * it the text colour, 2 the shadow colour. The colour arrives as the hex digits without '#'.
 */
internal class ColorResultHandler(
    private val activity: EditorTextInputActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(color: Any?) {
        val picked = color as String
        when (kind) {
            1 -> activity.viewModel.setTextColor(picked)
            2 -> activity.viewModel.setShadowColor(picked)
        }
    }
}
