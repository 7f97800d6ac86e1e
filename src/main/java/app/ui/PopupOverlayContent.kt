/*
 * Wraps one of four option-style composables as a Compose content lambda, chosen by kind and drawn
 * when invoked with a Composer. The general constructor takes kind from the caller and serves
 * kinds 1 and 2, whose model is a SnapService or a String, each with a one-argument input
 * callback. The other two constructors fix kind at 3 and 0. The kind-3 constructor stores the
 * PassportTemplate in input and its lambda in model, and invoke reads them back in that swapped
 * order. Any kind other than 0, 1 or 2 reaches optionCard.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model2.SnapService
import app.passport.ui3.PassportComposables
import app.text.TextComposables
import app.toggle.ToggleComposables
import ixvelio.app.remove.norvitra.data.PassportTemplate

class PopupOverlayContent : Function2<Composer, Int, Unit> {
    val kind: Int
    val model: Any?
    val selected: Boolean
    val input: Any?
    val modifier: Modifier
    val p: Int

    constructor(model: Any?, selected: Boolean, input: Function1<*, *>, modifier: Modifier, p: Int, kind: Int) {
        this.kind = kind
        this.model = model
        this.selected = selected
        this.input = input
        this.modifier = modifier
        this.p = p
    }

    constructor(template: PassportTemplate, selected: Boolean, model: Function0<*>, modifier: Modifier, p: Int) {
        kind = 3
        this.input = template
        this.selected = selected
        this.model = model
        this.modifier = modifier
        this.p = p
    }

    constructor(selected: Boolean, model: Function0<*>, input: Function0<*>, modifier: Modifier, p: Int) {
        kind = 0
        this.selected = selected
        this.model = model
        this.input = input
        this.modifier = modifier
        this.p = p
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The stored p is passed on with bit 0 set, forcing the target composable to recompose
        // rather than skip.
        val flags = updateChangedFlags(p or 1)
        when (kind) {
            0 -> ToggleComposables.toggleHeader(
                selected, model as Function0<*>, input as Function0<*>, modifier, composer, flags
            )

            1 -> kotlin.jvm.internal.l_2.n(
                model as SnapService, selected, input as Function1<*, *>, modifier, composer, flags
            )

            2 -> TextComposables.textOption(
                model as String, selected, input as Function1<*, *>, modifier, composer, flags
            )

            else -> PassportComposables.optionCard(
                input as PassportTemplate, selected, model as Function0<*>, modifier, composer, flags
            )
        }
    }
}
