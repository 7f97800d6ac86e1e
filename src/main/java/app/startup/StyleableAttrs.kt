package app.startup

import ixvelio.app.remove.R

/** Styleable attribute sets read by the app's custom views. */
object StyleableAttrs {
    /** The before/after slider's attributes; index 0 is whether its before/after panels show. */
    @JvmField
    val sliderAttrs: IntArray = R.styleable.BeforeAfterImageSlider
}
