package animations

import com.airbnb.lottie.compose.LottieAnimationState

/** A playing Lottie animation's state (animateLottieCompositionAsState's result), under a name Java callers can use. */
class ProgressState(state: LottieAnimationState) : LottieAnimationState by state
