package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import passport.PassportComponents

/**
 * Runs the home country picker again with the same list and callback when its scope is invalidated
 * ([variant] 9 is the country picker).
 */
class ListCallbackRecompose(
    @JvmField val items: List<*>,
    @JvmField val callback: (String) -> Unit,
    @JvmField val changed: Int,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PassportComponents.CountryPicker(items, callback, composer, v_2.C(changed or 1))
    }
}
