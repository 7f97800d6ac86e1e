package ixvelio.app.remove.screen.crop

/**
 * The crop screen's state: the presets it offers ([ratios]), the chosen [aspectRatio], whether redo and undo have
 * an entry to go to, and the image's [rotation] (degrees) and [flipped] flag.
 */
data class CropState @JvmOverloads constructor(
    @JvmField val ratios: List<AspectRatio>,
    @JvmField val aspectRatio: AspectRatio = AspectRatioOriginal.original,
    @JvmField val canRedo: Boolean = false,
    @JvmField val canUndo: Boolean = false,
    @JvmField val rotation: Int = 0,
    @JvmField val flipped: Boolean = false,
) {
    companion object {
        /** [state] moved to a history entry: its ratio, rotation and flip, with the new undo/redo availability. */
        @JvmStatic
        fun copy(
            state: CropState,
            aspectRatio: AspectRatio,
            canRedo: Boolean,
            canUndo: Boolean,
            rotation: Int,
            flipped: Boolean,
        ): CropState = state.copy(
            aspectRatio = aspectRatio,
            canRedo = canRedo,
            canUndo = canUndo,
            rotation = rotation,
            flipped = flipped,
        )
    }
}
