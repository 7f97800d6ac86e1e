package picker

import androidx.compose.ui.graphics.painter.Painter

/** Where a picker thumbnail's load stands; [icon] is the painter to draw for it, if any. */
abstract class PickerStatus {
    /** The painter shown for this state, if any. */
    abstract fun icon(): Painter?
}

/** The state of a thumbnail's load, under the name the painter uses; see [PickerStatus]. */
typealias PainterState = PickerStatus

/** Nothing requested yet. */
object EmptyState : PickerStatus() {
    override fun icon(): Painter? = null
}

/** The thumbnail is being read. */
object LoadingState : PickerStatus() {
    override fun icon(): Painter? = null
}

/** The thumbnail was read; [painter] draws it. */
data class SuccessState(val painter: Painter) : PickerStatus() {
    override fun icon(): Painter = painter
}

/** A failed load, under the name the loader reports it by; see [Error]. */
typealias PickerError = Error
