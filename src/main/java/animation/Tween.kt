package animation

/** Compose's tween spec for float animations (TweenSpec(durationMillis, delay, easing)). */
typealias Tween = androidx.compose.animation.core.TweenSpec<Float>
