/*
 * Stores the arguments of one of three row composables and renders it when invoked with a
 * Composer, selecting by kind. The five-argument constructor fixes kind 1 for a label row with a
 * String and a no-argument callback. The other constructor takes kind from the caller: 0 expects a
 * List and any other value expects a RowItem, each with a one-argument callback.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.items.RowItem
import app.widgets.AwaitAll

class TextPopupContent : Function2<Composer, Int, Unit> {
    val kind: Int
    val value: Any?
    val number: Int
    val callback: Function<*>
    val modifier: Modifier
    val p: Int

    constructor(number: Int, p: Int, callback: Function0<*>, value: String, modifier: Modifier) {
        kind = 1
        this.value = value
        this.number = number
        this.callback = callback
        this.modifier = modifier
        this.p = p
    }

    constructor(number: Int, value: Any?, callback: Function1<*, *>, modifier: Modifier, p: Int, kind: Int) {
        this.kind = kind
        this.number = number
        this.value = value
        this.callback = callback
        this.modifier = modifier
        this.p = p
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on p so the target recomposes instead of skipping.
        val flags = updateChangedFlags(p or 1)
        when (kind) {
            0 -> kotlin.jvm.internal.l_2.h(
                number,
                value as List<*>,
                callback as Function1<*, *>,
                modifier,
                composer,
                flags
            )

            1 -> AwaitAll.labelRow(value as String, number, callback as Function0<*>, modifier, composer, flags)
            else -> AwaitAll.iconRow(number, value as RowItem, callback as Function1<*, *>, modifier, composer, flags)
        }
    }
}
