package graphics

import android.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/** Compose's ShaderBrush, under the name its callers use. */
typealias ShaderFill = ShaderBrush

/** ShaderBrush(shader): a brush that paints with [shader]. */
fun ShaderFill(shader: Shader): ShaderBrush = ShaderBrush(shader)
