package holder

import kotlin.reflect.KProperty

/**
 * The screen state holder whose delegated-property table (Kotlin's `$$delegatedProperties`) a
 * fragment result listener reads before handling a result; the holder declares no delegated
 * properties of its own, so the table is empty.
 */
object ScreenHolder {
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf()
}
