package com.iab.omid.library.mmadbridge.weakreference.strings

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the keys built from them distinct and stable.
 */
object hMLX {
    const val BkrzSIMsAyiE = "BkrzSIMsAyiE"
    const val MtOZLop = "MtOZLop"
}
