package animations

import com.airbnb.lottie.compose.LottieCompositionResult

/** A remembered Lottie composition load (rememberLottieComposition's result), under a name Java callers can use. */
class CompositionResult(result: LottieCompositionResult) : LottieCompositionResult by result
