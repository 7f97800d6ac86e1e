package graphics

/** Compose's PathMeasure over an android.graphics.PathMeasure. */
typealias PathMeasureHolder = androidx.compose.ui.graphics.AndroidPathMeasure
