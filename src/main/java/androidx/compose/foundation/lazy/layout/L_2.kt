package androidx.compose.foundation.lazy.layout

/**
 * LazyLayoutScrollDeltaBetweenPasses' launched block for an animation newly started from the delta: the same
 * block as [K_2] (animates the held scroll delta back to 0).
 */
typealias L_2 = K_2
