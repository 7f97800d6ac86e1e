/*
 * Packages one of three popup composable calls as a Compose content lambda, so a caller can store
 * the arguments now and have them drawn later with a Composer. Each constructor fixes kind and
 * puts its arguments into the Any?-typed fields, and invoke switches on kind and casts the fields
 * back to the types that constructor took. The mapping from parameter to field differs per
 * constructor, so option holds a SnapOption in one kind and a lambda in the others. Every call
 * receives the stored p with its lowest bit forced on, passed through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model2.SnapOption
import app.options.OptionComposables
import app.passport.ui3.PassportComposables
import ixvelio.app.remove.norvitra.data.PassportTemplate

class PassportPopupContent : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 comes from the ArrayList constructor, 1 from the constructor
     * that takes selected first, and 2 from the PassportTemplate constructor.
     */
    val kind: Int
    val subject: Any?
    val selected: Boolean
    val onClick: Function0<*>
    val option: Any?
    val extra: Any?
    val trailing: Any?
    val p: Int

    constructor(
        subject: ArrayList<*>,
        selected: Boolean,
        onClick: Function0<*>,
        option: Function0<*>,
        extra: Function0<*>,
        trailing: Function1<*, *>,
        p: Int,
    ) {
        kind = 0
        this.subject = subject
        this.selected = selected
        this.onClick = onClick
        this.option = option
        this.extra = extra
        this.trailing = trailing
        this.p = p
    }

    constructor(
        subject: PassportTemplate,
        option: SnapOption,
        selected: Boolean,
        onClick: Function0<*>,
        extra: Modifier,
        trailing: List<*>,
        p: Int,
    ) {
        kind = 2
        this.subject = subject
        this.option = option
        this.selected = selected
        this.onClick = onClick
        this.extra = extra
        this.trailing = trailing
        this.p = p
    }

    constructor(
        selected: Boolean,
        subject: SnapOption,
        onClick: Function0<*>,
        option: Function0<*>,
        extra: Function0<*>,
        trailing: Modifier,
        p: Int,
    ) {
        kind = 1
        this.selected = selected
        this.subject = subject
        this.onClick = onClick
        this.option = option
        this.extra = extra
        this.trailing = trailing
        this.p = p
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 marks the call as forced, so the target composable recomposes instead of
        // skipping on arguments it considers unchanged.
        val flags = updateChangedFlags(p or 1)
        when (kind) {
            0 -> kotlin.jvm.internal.l_2.g(
                subject as ArrayList<*>,
                selected,
                onClick,
                option as Function0<*>,
                extra as Function0<*>,
                trailing as Function1<*, *>,
                composer,
                flags
            )

            1 -> OptionComposables.optionSheet(
                selected,
                subject as SnapOption,
                onClick,
                option as Function0<*>,
                extra as Function0<*>,
                trailing as Modifier,
                composer,
                flags
            )

            else -> PassportComposables.planOptions(
                subject as PassportTemplate,
                option as SnapOption,
                selected,
                onClick,
                extra as Modifier,
                trailing as List<*>,
                composer,
                flags
            )
        }
    }
}
