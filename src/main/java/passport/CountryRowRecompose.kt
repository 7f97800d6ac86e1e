package passport

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

/** Runs one country row again with the same arguments when its scope is invalidated. */
class CountryRowRecompose(
    @JvmField val modifier: Modifier,
    @JvmField val country: String,
    @JvmField val selected: Boolean,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PassportComponents.CountryRow(modifier, country, selected, composer, v_2.C(changed or 1))
    }
}
