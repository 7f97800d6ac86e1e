package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * A value saved with its [saver] (runtime-saveable keeps its holder private); it is the scope
 * the saver runs in.
 */
abstract class SavedValueHolder : SaverScope {
    abstract val saver: Saver<Any?, out Any>
    abstract val value: Any?
}
