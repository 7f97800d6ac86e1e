package ixvelio.app.remove.screen.removebg.crop

/**
 * Supplies the activity, the arguments or the fragment itself, depending on [mode].
 */
internal class CropFragmentAccessor(
    private val fragment: CropImageFragment,
    private val mode: Int
) : () -> Any {
    /**
     * Mode 0 gives the activity, 1 the arguments, any other value the fragment.
     */
    override operator fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity()
            // Missing arguments fail loudly here instead of yielding null to the caller.
            1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
