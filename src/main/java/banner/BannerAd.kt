package banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ads.AdBanner
import lambdas.ZeroArgLambdas
import modifier.EmptyViewModifier

/** A screen's bottom banner: the first commit's [AdBanner] with its default action and modifier. */
@Composable
fun BannerAd() {
    AdBanner(0, currentComposer, ZeroArgLambdas(16), EmptyViewModifier)
}
