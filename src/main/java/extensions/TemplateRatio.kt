package extensions

import ixvelio.app.remove.melvovan.data.template.Template
import template.getAspectRatioString as ratioString
import template.getAspectRatioValue as ratioValue

/** See [template.getAspectRatioString]. */
fun Template.getAspectRatioString(): String = ratioString()

/** See [template.getAspectRatioValue]. */
fun Template.getAspectRatioValue(): Float = ratioValue()
