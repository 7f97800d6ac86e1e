package drawable

/** Coil-gif's MovieDrawable: an animated GIF drawn frame by frame from an android.graphics.Movie. */
typealias MovieDrawable = coil.drawable.MovieDrawable
