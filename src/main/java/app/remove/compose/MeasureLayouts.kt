package app.remove.compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

/** MeasureScope.layout with the placement block in its compiled form (a one-argument callback given the placement scope). */
fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placement: (Any?) -> Any?): MeasureResult =
    layout(width, height, alignmentLines) { placement(this) }
