@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.PathEffect

/** An Android path effect as a Compose PathEffect (Compose's AndroidPathEffect wrapper). */
fun PathEffectHolder(effect: android.graphics.PathEffect): PathEffect = AndroidPathEffect(effect)
