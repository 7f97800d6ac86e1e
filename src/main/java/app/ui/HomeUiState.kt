package app.ui

import app.banner.HomeBanner
import app.model2.SnapService
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.data.HomeAnimationConfig

/**
 * What the home screen shows: its tool lists (main [features], then [moreFeatures]), the limited
 * deal (inline [limitedDeal] and its countdown), the header animation and the top bar colour,
 * the top [banners], the [templateFeed] under the main buttons and the [bottomNotice] shown to
 * users who are not premium (none when null).
 */
data class HomeUiState(
    val features: List<SnapService> = emptyList(),
    val moreFeatures: List<SnapService> = emptyList(),
    val isLoading: Boolean = true,
    val isPremium: Boolean = false,
    val isAssistantToolAvailable: Boolean = false,
    val limitedDeal: LimitedDeal? = null,
    val isLimitedDealAvailable: Boolean = false,
    val startCountdownTimeMillis: Long = 0L,
    val limitedDealDurationMillis: Long = 0L,
    val giftBoxColor: String? = null,
    val topBarColorHex: String? = null,
    val headerAnimation: HomeAnimationConfig = HomeAnimationConfig(null, null, null, null),
    val banners: List<HomeBanner> = emptyList(),
    val templateFeed: List<FeedItemData> = emptyList(),
    val bottomNotice: String? = null,
) {
    /** The main tools, under the name the home layout reads them by. */
    val mainTools: List<SnapService> get() = features

    /** The extra tools, under the name the home layout reads them by. */
    val extraTools: List<SnapService> get() = moreFeatures

    /** The first tier of the home service list (the main tools). */
    @JvmField
    val homeTier1Services: List<SnapService> = features

    /** The second tier of the home service list (the extra tools). */
    @JvmField
    val homeTier2Services: List<SnapService> = moreFeatures

    /** What the home screen shows over its content: the inline limited deal, when there is one. */
    val overlay: LimitedDeal? get() = limitedDeal

    /** Whether the limited deal's countdown is shown. */
    val hasLimitedDeal: Boolean get() = isLimitedDealAvailable

    /** When the limited deal ends, in epoch milliseconds. */
    val limitedDealEndTime: Long get() = startCountdownTimeMillis + limitedDealDurationMillis

    /** How long the limited deal runs, in milliseconds. */
    val limitedDealDuration: Long get() = limitedDealDurationMillis

    /** Whether either tool list holds the tool with service key [featureId]. */
    fun containsFeature(featureId: String): Boolean =
        features.any { it.service == featureId } || moreFeatures.any { it.service == featureId }

    /** The same check as [containsFeature], under the name the home layout calls. */
    fun isFeatureEnabled(featureId: String): Boolean = containsFeature(featureId)
}
