package common

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The black backdrop video is shown on (letterboxing around the picture). */
fun Modifier.videoBackground(): Modifier = background(Color.Black)
