package ixvelio.app.remove.screen.removebg.crop

/** A crop aspect ratio: free, the image's own, or a fixed [Custom] width:height. */
sealed class Ratio {
    /** No fixed ratio. */
    data object Free : Ratio()

    /** The ratio of the image being cropped. */
    data object Original : Ratio()

    /** A fixed ratio, e.g. 16:9. */
    data class Custom(val width: Int, val height: Int) : Ratio()
}

/** A crop ratio under the name the crop screen's state uses. */
typealias RatioUiModel = Ratio
