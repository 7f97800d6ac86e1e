package passporthome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import navigation.NavController
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.passport.ui2.CountryViewModel
import app.passport.ui2.HomeActivityActions
import app.passport.ui2.PassportHomeScreens
import app.passport.ui2.TemplateLoadContinuation
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Route of the full template list in the passport maker's navigation graph. */
private const val SELECT_TEMPLATE_ROUTE = "id_photo_picker"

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
 * The full list of passport templates, with a way back, a way to start from a photo first, and
 * a way to close the passport maker.
 */
@Composable
fun SelectTemplateContent(
    viewModel: NorviTraHomeViewModel,
    onBack: () -> Unit,
    onTemplateSelected: (PassportTemplate) -> Unit,
    onPickImage: () -> Unit,
    onClose: () -> Unit,
    onSystemBack: () -> Unit,
) {
    val templates by viewModel.templates.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onBack) { Text(text = stringResource(R.string.passport_home_back)) }
            TextButton(onClick = onClose) { Text(text = stringResource(R.string.passport_home_close)) }
        }
        Button(onClick = onPickImage, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.passport_home_pick_photo))
        }
        TemplateGrid(templates, onTemplateSelected)
    }
    androidx.activity.compose.BackHandler(onBack = onSystemBack)
}

@Composable
private fun TemplateGrid(templates: List<PassportTemplate>, onTemplateSelected: (PassportTemplate) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(templates, key = { it.id }) { template ->
            Card(modifier = Modifier.fillMaxWidth().clickable { onTemplateSelected(template) }) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = listOfNotNull(template.country, template.documentType).joinToString(" "))
                    template.sizeText?.let { Text(text = it) }
                }
            }
        }
    }
}
