package motion

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Compose's AnimationState of a Float (a scroll offset being animated). */
typealias ScrollAnimationState = AnimationState<Float, AnimationVector1D>
