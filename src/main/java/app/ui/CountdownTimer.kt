package app.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Counts down once per second and calls onFinished exactly once, on the tick that reaches zero; a
 * value already at or below zero returns at once without calling it.
 */
private suspend fun countdownTimer(
  onFinished: () -> Unit,
  remainingSeconds: MutableLongState,
) {
  while (remainingSeconds.longValue > 0) {
    delay(1.seconds)
    remainingSeconds.longValue -= 1
    if (remainingSeconds.longValue == 0L) {
      onFinished()
    }
  }
}
