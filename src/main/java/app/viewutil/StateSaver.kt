package app.viewutil

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A Saver made of its [save] and [restore] halves. */
class StateSaver<T, S : Any>(
    private val kind: Int,
    private val save: (SaverScope, T) -> S?,
    private val restore: (S) -> T?,
) : Saver<T, S> {
    override fun SaverScope.save(value: T): S? = save(this, value)

    override fun restore(value: S): T? = restore.invoke(value)
}
