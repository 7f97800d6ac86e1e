package com.mbridge.msdk.playercommon.exoplayer2.analytics.Mlh

/**
 * A table of the app's hidden strings. Their values are not recovered here: each entry holds its
 * own name.
 */
object baaojYmHYlll {
    const val YGxIYAtwDEbI = "YGxIYAtwDEbI"
    const val aYwgzjaBUhftYG = "aYwgzjaBUhftYG"
    const val tmQUiOiDXmHG = "tmQUiOiDXmHG"
}
