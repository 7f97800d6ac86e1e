package passporthome

import androidx.compose.runtime.Composable
import ixvelio.app.remove.norvitra.data.PassportTemplate
import navigation.NavController
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.passport.ui2.CountryViewModel
import app.passport.ui2.HomeActivityActions
import app.passport.ui2.PassportHomeScreens
import app.passport.ui2.PassportScreenUtils
import app.passport.ui2.TemplateLoadContinuation
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Home of the passport maker: the first commit's [PassportHomeScreens.PassportHomeScreen] over the
 * activity's [CountryViewModel] (its templates loaded from the backend by [TemplateLoadContinuation],
 * the country asked for first); picking a template starts the photo flow for it, "create new"
 * opens the full template list, the top bar's buttons open the plans, the settings or go back
 * ([HomeActivityActions]).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun HomeContent(
    viewModel: NorviTraHomeViewModel,
    navController: NavController,
    onTemplateSelected: (PassportTemplate) -> Unit,
) {
    val activity = LocalContext.current as NorviTraHomeComposeActivity
    val countries = remember(activity) { activity.getViewModel<CountryViewModel>() }
    activity.homeNavController = navController
    LaunchedEffect(countries) { TemplateLoadContinuation(countries).invoke(this) }
    PassportHomeScreens.PassportHomeScreen(
        countries,
        HomeActivityActions(activity, 0) as () -> Unit,
        onTemplateSelected,
        HomeActivityActions(activity, 1) as () -> Unit,
        HomeActivityActions(activity, 2) as () -> Unit,
        HomeActivityActions(activity, 3) as () -> Unit,
        currentComposer,
        0,
    )
}

/**
 * The full list of passport templates: the first commit's [PassportScreenUtils.TemplateSelectionScreen]
 * over the activity's [CountryViewModel] (country and document type filters, back through the home's
 * navigation); a template picked starts the photo flow for it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SelectTemplateContent(
    viewModel: NorviTraHomeViewModel,
    onBack: () -> Unit,
    onTemplateSelected: (PassportTemplate) -> Unit,
    onPickImage: () -> Unit,
    onClose: () -> Unit,
    onSystemBack: () -> Unit,
) {
    val activity = LocalContext.current as NorviTraHomeComposeActivity
    val countries = remember(activity) { activity.getViewModel<CountryViewModel>() }
    PassportScreenUtils.TemplateSelectionScreen(countries, activity.homeNavController!!, onTemplateSelected)
    androidx.activity.compose.BackHandler(onBack = onSystemBack)
}
