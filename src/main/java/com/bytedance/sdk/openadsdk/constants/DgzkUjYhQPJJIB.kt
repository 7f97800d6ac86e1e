package com.bytedance.sdk.openadsdk.constants

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the tags built from them distinct and stable.
 */
object DgzkUjYhQPJJIB {
    const val dykn = "dykn"
    const val SnPvwp = "SnPvwp"
}
