package com.google.android.gms.common.moduleinstall.strings

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the keys built from them distinct and stable.
 */
object QwWtc {
    const val BLj = "BLj"
}
