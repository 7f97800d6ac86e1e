package com.unity3d.ads.core.domain.attribution.Vvn

/**
 * A table of the app's hidden strings. Their values are not recovered here: each entry holds its
 * own name.
 */
object UCnhJ {
    const val AHgQiPjPcDl = "AHgQiPjPcDl"
    const val ViEmXOjG = "ViEmXOjG"
}
