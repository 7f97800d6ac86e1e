package com.mbridge.msdk.advanced.common.Kf

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name.
 */
object pDCd {
    const val NltO = "NltO"
    const val WWVTp = "WWVTp"
    const val YDoeiLbWHqaOd = "YDoeiLbWHqaOd"
}
