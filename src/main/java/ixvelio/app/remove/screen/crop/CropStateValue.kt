package ixvelio.app.remove.screen.crop

/** One entry of the crop screen's edit history: the ratio, rotation (degrees) and flip it restores; a null ratio means the original. */
data class CropStateValue(
    @JvmField val aspectRatio: AspectRatio?,
    @JvmField val rotation: Int,
    @JvmField val flipped: Boolean,
)
