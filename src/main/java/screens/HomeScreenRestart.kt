/*
 * Stores the view model, the five callbacks and the changed flags of one PassportHomeScreen call,
 * and replays that call with the composer it is invoked with; the second argument is ignored.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import app.passport.ui2.CountryViewModel
import app.passport.ui2.PassportHomeScreens
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** Restart callback of [PassportHomeScreens.PassportHomeScreen], run again with the same arguments. */
class HomeScreenRestart(
    private val viewModel: CountryViewModel,
    private val onCreateNewClick: () -> Unit,
    private val onTemplateSelected: (PassportTemplate) -> Unit,
    private val onPremiumClick: () -> Unit,
    private val onSettingClick: () -> Unit,
    private val onActionClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Arguments keep the stored order, and the flags get their lowest bit set: changed 0
        // becomes v_2.C(1).
        PassportHomeScreens.PassportHomeScreen(
            viewModel, onCreateNewClick, onTemplateSelected, onPremiumClick, onSettingClick, onActionClick,
            composer, v_2.C(changed or 1),
        )
    }
}
