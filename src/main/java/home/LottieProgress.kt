package home

import com.airbnb.lottie.compose.LottieAnimationState

/** The progress provider of a service's Lottie icon ([kind] 1): reads the animation's current progress. */
class LottieProgress(
    private val state: LottieAnimationState,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = state.progress

    override fun toString(): String = "LottieProgress(kind=$kind)"
}
