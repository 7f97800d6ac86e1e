package ads

import androidx.compose.runtime.ProvidableCompositionLocal

/** The ads manager the screens' banners ask whether ads show ([AdLocals.adLocal]). */
@Suppress("UNCHECKED_CAST")
val LocalAdsManager: ProvidableCompositionLocal<AdsManager>
    get() = AdLocals.adLocal as ProvidableCompositionLocal<AdsManager>
