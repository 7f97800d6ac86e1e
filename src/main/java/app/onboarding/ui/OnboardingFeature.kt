package app.onboarding.ui

import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * A tool the home screen introduces with an onboarding popup: [service] is the tool's service key
 * (as the home feature lists name it), [titleRes] and [messageRes] the popup's texts.
 */
enum class OnboardingFeature(
    val service: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) {
    PHOTO_COLLAGE("photo_collage", R.string.onboarding_photo_collage_title, R.string.onboarding_photo_collage_message),
    AI_SKIN("ai_skin", R.string.onboarding_ai_skin_title, R.string.onboarding_ai_skin_message),
    VIDEO_ENHANCER("enhance_video", R.string.onboarding_video_enhancer_title, R.string.onboarding_video_enhancer_message),
    AI_EXPRESSION("ai_expression", R.string.onboarding_ai_expression_title, R.string.onboarding_ai_expression_message),
}
