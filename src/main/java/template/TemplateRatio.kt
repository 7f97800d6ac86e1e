package template

import ixvelio.app.remove.melvovan.data.template.Template

/** The template's canvas ratio as a ConstraintLayout dimension ratio, "width:height". */
fun Template.getAspectRatioString(): String = "${aspectRatio.width}:${aspectRatio.height}"

/** The template's canvas width divided by its height. */
fun Template.getAspectRatioValue(): Float = aspectRatio.width.toFloat() / aspectRatio.height
