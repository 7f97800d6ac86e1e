package lottiespec

/** Lottie's composition spec for an animation loaded from a URL. */
typealias LottieSpec = com.airbnb.lottie.compose.LottieCompositionSpec.Url
