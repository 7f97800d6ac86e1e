package com.unity3d.services.core.sensorinfo.rBsZ

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the tags built from them distinct and stable.
 */
object MqadZBOpc {
    const val yihEDDmbC = "yihEDDmbC"
    const val kwCRCqfr = "kwCRCqfr"
    const val lzvmYcuQ = "lzvmYcuQ"
}
