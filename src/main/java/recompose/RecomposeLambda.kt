/*
 * Keeps the arguments of a PassportHomeScreens.HomeTopBar or HomeContent call in five untyped
 * slots with the changed flags. When invoked, it calls that composable again with them and the
 * given composer. Each public constructor fixes topBar, so an instance only calls the composable
 * its constructor matches.
 */
package recompose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import app.passport.ui2.CountryViewModel
import app.passport.ui2.PassportHomeScreens
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** Restart callback of the passport home's content or top bar, run again with the same arguments. */
class RecomposeLambda private constructor(
    private val modifier: Modifier,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val changed: Int,
    private val topBar: Boolean,
) : (Composer, Int) -> Unit {

    /** Restarts [PassportHomeScreens.HomeContent]. */
    constructor(
        modifier: Modifier,
        templates: List<PassportTemplate>,
        selectedCountry: String,
        onCreateNewClick: () -> Unit,
        onTemplateSelected: (PassportTemplate) -> Unit,
        changed: Int,
    ) : this(modifier, templates, selectedCountry, onCreateNewClick, onTemplateSelected, changed, false)

    /** Restarts [PassportHomeScreens.HomeTopBar]. */
    constructor(
        modifier: Modifier,
        viewModel: CountryViewModel,
        onPremiumClick: () -> Unit,
        onSettingClick: () -> Unit,
        onActionClick: () -> Unit,
        changed: Int,
    ) : this(modifier, viewModel, onPremiumClick, onSettingClick, onActionClick, changed, true)

    /**
     * The casts to List and function types can't be checked at run time. They hold because each
     * constructor sets topBar together with the slot types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 of the stored flags is set before v_2.C, so 6 becomes 7 and 7 stays 7. The second
        // invoke argument is not used.
        val flags = v_2.C(changed or 1)
        if (topBar) {
            PassportHomeScreens.HomeTopBar(
                modifier, second as CountryViewModel, third as () -> Unit, fourth as () -> Unit,
                fifth as () -> Unit, composer, flags,
            )
        } else {
            // The slots go back in constructor order: templates, country, then the create and
            // select callbacks.
            PassportHomeScreens.HomeContent(
                modifier, second as List<PassportTemplate>, third as String, fourth as () -> Unit,
                fifth as (PassportTemplate) -> Unit, composer, flags,
            )
        }
    }
}
