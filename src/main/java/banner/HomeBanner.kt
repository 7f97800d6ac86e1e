/*
 * Turns a banner list into a pager: a keyed effect advances image banners, each page draws its
 * banner by type with an optional headline and button over it, and a helper resolves headline
 * texts from string resource names.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.banner.ImageBanner
import app.banner.LinkBanner
import app.banner.LottieBanner
import app.banner.ProcessingBanner
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import android.content.Intent
import android.net.Uri
import app.banner.HomeBanner as Banner

/**
 * The home's top banners as a horizontal pager: images, Lottie animations and before/after
 * sequences from the remote config ([app.billing.BannerLoader.loadHomeBanners]). A banner with a
 * deep link opens it on tap. Image banners move on by themselves after their duration. Nothing is
 * drawn when there are no banners.
 */
@Composable
fun HomeBanner(banners: List<Banner>, modifier: Modifier = Modifier) {
    // This return is needed because with no banners lastIndex is -1 and coerceIn(0, -1) below
    // would throw.
    if (banners.isEmpty()) return
    val context = LocalContext.current
    // The page count lambda reads banners.size each time it is called, so the pager follows a
    // changed list.
    val pagerState = rememberPagerState { banners.size }
    // The page is clamped into range in case the list has shrunk; for example, page 4 with 3
    // banners reads banner 2.
    val current = banners[pagerState.currentPage.coerceIn(0, banners.lastIndex)]
    // Only image banners carry a duration; the pager wraps to the first banner after the last.
    if (current is ImageBanner && banners.size > 1) {
        // Keyed on the current page, so any page change, by swipe or by this effect, cancels the
        // running timer and starts a fresh one.
        LaunchedEffect(pagerState.currentPage) {
            // Durations under one second are raised to 1000 ms: 300 becomes 1000, and 5000 stays
            // 5000.
            delay(current.duration.coerceAtLeast(1000L))
            // With 3 banners, page 2 moves to (2 + 1) % 3 = 0.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % banners.size)
        }
    }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        val banner = banners[page]
        // A single handler serves both the whole-page tap and the headline button.
        val open = {
            if (banner.deepLink.isNotEmpty()) {
                // runCatching absorbs a failed start, for example when no activity handles the
                // link, so the tap does nothing.
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.deepLink))) }
            }
        }
        Box(Modifier.fillMaxSize().clickable { open() }) {
            when (banner) {
                is ImageBanner -> AsyncImage(
                    model = banner.url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
                is LottieBanner -> {
                    // The composition loads from the URL; until it arrives, null is passed to
                    // LottieAnimation.
                    val composition = rememberLottieComposition(LottieCompositionSpec.Url(banner.url))
                    LottieAnimation(
                        composition.value,
                        iterations = LottieConstants.IterateForever,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // The result frame is shown when there is one, else the original.
                is ProcessingBanner -> AsyncImage(
                    model = banner.result ?: banner.original,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
                is LinkBanner -> AsyncImage(
                    model = banner.url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // The headline block appears only for banners that have a button object. Each of its
            // texts appears only when it resolves to a non-empty string.
            banner.button?.let { headline ->
                Column(
                    modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
                ) {
                    headlineText(context, headline.titleResourceId, headline.title)?.let {
                        Text(it, color = Color.White, style = MaterialTheme.typography.titleLarge)
                    }
                    headlineText(context, headline.buttonTitleResourceId, headline.buttonTitle)?.let {
                        Button(onClick = open, modifier = Modifier.padding(top = 8.dp)) { Text(it) }
                    }
                }
            }
        }
    }
}

/** A headline text: the app's string named [resourceName] when there is one, else [text]. */
private fun headlineText(context: Context, resourceName: String?, text: String?): String? {
    // The name is looked up as a string resource in the app's package. getIdentifier returns 0
    // when no such string exists, and the literal text is used instead.
    if (!resourceName.isNullOrEmpty()) {
        val id = context.resources.getIdentifier(resourceName, "string", context.packageName)
        if (id != 0) return context.getString(id)
    }
    // Empty literal text counts as none, so the caller skips that Text or Button.
    return text?.takeIf { it.isNotEmpty() }
}
