package minebex

/** What fills the collage canvas behind the images. */
sealed class CanvasBackground

/** No background: the canvas stays transparent. */
data object NoBackground : CanvasBackground()
