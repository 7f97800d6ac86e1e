package com.google.firebase.iid.jA

/**
 * One of the app's tables of hidden strings (see MqadZBOpc). Their values are not recovered here:
 * each entry holds its own name, which keeps the keys built from them distinct and stable.
 */
object gHDeP {
    const val AhiGu = "AhiGu"
    const val gTYdSHv = "gTYdSHv"
}
