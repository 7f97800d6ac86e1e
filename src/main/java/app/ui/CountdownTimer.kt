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

/**
 * The time left of a deal that started at [startTimeMillis] and lasts [durationMillis], as h:mm:ss in
 * [color] (packed), ticking each second through [countdownTimer]; [onFinished] runs when it reaches zero.
 * Its compiled form is [app.components.ImageStateHelper.CountdownText].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@androidx.compose.runtime.Composable
@JvmName("countdownText")
fun CountdownText(
  startTimeMillis: Long,
  durationMillis: Long,
  modifier: androidx.compose.ui.Modifier? = androidx.compose.ui.Modifier,
  style: androidx.compose.ui.text.TextStyle,
  color: Long,
  onFinished: () -> Unit,
) {
  val remainingSeconds = androidx.compose.runtime.remember(startTimeMillis, durationMillis) {
    androidx.compose.runtime.mutableLongStateOf(
      ((startTimeMillis + durationMillis - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
    )
  }
  val onEnd = androidx.compose.runtime.rememberUpdatedState(onFinished)
  androidx.compose.runtime.LaunchedEffect(remainingSeconds) { countdownTimer({ onEnd.value() }, remainingSeconds) }
  val seconds = remainingSeconds.longValue
  androidx.compose.material3.Text(
    String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L),
    modifier ?: androidx.compose.ui.Modifier,
    color = androidx.compose.ui.graphics.Color(color.toULong()),
    style = style,
  )
}
