package graphics

/** Compose's ShaderBrush, under the name the text brush style uses. */
typealias ShaderInfo = androidx.compose.ui.graphics.ShaderBrush
