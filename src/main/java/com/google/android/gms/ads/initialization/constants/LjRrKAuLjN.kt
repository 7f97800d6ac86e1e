package com.google.android.gms.ads.initialization.constants

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the keys built from them distinct and stable.
 */
object LjRrKAuLjN {
    const val EVuRjKyECYt = "EVuRjKyECYt"
    const val MxLKBeryMLfkEkF = "MxLKBeryMLfkEkF"
    const val VRhip = "VRhip"
    const val gdqo = "gdqo"
}
