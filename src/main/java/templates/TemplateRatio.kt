package templates

import ixvelio.app.remove.melvovan.data.template.Template
import template.getAspectRatioString as ratioString

/** See [template.getAspectRatioString]. */
fun Template.getAspectRatioString(): String = ratioString()

/**
 * A plain white canvas with nothing on it: a white background colour, no background image and no
 * concepts.
 */
fun Template.isWhiteCustomTemplate(): Boolean =
    background?.color.equals("#ffffff", ignoreCase = true) && background?.image == null && nonNullConcepts.isEmpty()
