package animations

import com.airbnb.lottie.compose.LottieCompositionSpec

/** Lottie's LottieCompositionSpec.Url([url]) as a class Java callers can build (the spec is a value class). */
class UrlSpec(val url: String) {
    /** The Lottie spec itself. */
    val spec: LottieCompositionSpec get() = LottieCompositionSpec.Url(url)
}
