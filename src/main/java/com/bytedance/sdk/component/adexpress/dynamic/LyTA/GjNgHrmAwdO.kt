package com.bytedance.sdk.component.adexpress.dynamic.LyTA

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name.
 */
object GjNgHrmAwdO {
    const val hlHt = "hlHt"
    const val DHQggnDGhzFP = "DHQggnDGhzFP"
}
