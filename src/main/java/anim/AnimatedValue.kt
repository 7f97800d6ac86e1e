package anim

import androidx.compose.animation.core.Animatable

/** An animated value (Compose's Animatable), under the name callers use. */
typealias AnimatedValue = Animatable<*, *>

/** The animation's current value. */
fun Animatable<*, *>.currentValue(): Any? = value
