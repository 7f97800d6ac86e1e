package com.unity3d.services.core.sensorinfo.strings

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the keys built from them distinct and stable.
 */
object StringTable {
    const val CROP_KEY = "CROP_KEY"
}
