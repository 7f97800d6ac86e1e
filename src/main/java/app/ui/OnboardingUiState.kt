package app.ui

import app.model2.SnapService

/**
 * The home tooltip that points at one tool: [feature] is the tool, [isMainFeature] tells whether it
 * sits among the main tools (else among the first three extra tools), [mainFeatureCount] is the
 * number of main tools and [index] the tool's position in its list. Nothing is shown until
 * [isVisible] is set.
 */
data class OnboardingUiState(
    val feature: SnapService? = null,
    val isMainFeature: Boolean = false,
    val mainFeatureCount: Int = 0,
    val isVisible: Boolean = false,
    val index: Int = -1,
)
