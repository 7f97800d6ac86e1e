package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.f_2

/** Recomposes a home button with its first arguments: kind 5 the settings button (f_2.b), other kinds the premium button (f_2.g). */
class ButtonRestart(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = androidx.compose.runtime.v_2.C(changed or 1)
        when (kind) {
            5 -> f_2.b(flags, composer, onClick, modifier)
            else -> f_2.g(flags, composer, onClick, modifier)
        }
    }
}
