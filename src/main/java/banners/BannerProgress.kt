package banners

import androidx.compose.runtime.State

/**
 * The progress a Lottie banner is drawn at. Reading it as the visible banner's animation
 * completes reports the end once, so the carousel can move on.
 */
class BannerProgress(
    private val visible: Boolean,
    private val onAnimationEnded: () -> Unit,
    private val progress: State<Float>,
) : () -> Float {
    private var endReported = false

    override fun invoke(): Float {
        val value = progress.value
        if (visible && value >= 1f && !endReported) {
            endReported = true
            onAnimationEnded()
        }
        return value
    }
}
