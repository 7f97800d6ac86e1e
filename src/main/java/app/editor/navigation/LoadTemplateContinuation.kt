/*
 * Loads image data for every editor asset in parallel and pairs the resulting list with a template
 * in an IconTab.
 */
package app.editor.navigation

import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadTemplateContinuation(private val viewModel: EditorViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): IconTab {
        val imageItems = viewModel.assets.value
        val deferredRemovals = imageItems.map { item ->
            scope.async { LoadImageSource(viewModel, item).invoke() }
        }
        // Assets whose load returns null are dropped, so imageSources can be shorter than the
        // asset list and no longer line up with it by index.
        val imageSources = deferredRemovals.awaitAll().filterNotNull()

        // A pro-only template is kept as it is when billing is unavailable
        val template = if (!AppPreferences.isBillingSupported() && viewModel.getTemplate().requiredPro == true) {
            viewModel.getTemplate()
        } else {
            com.bumptech.glide.f_2.k0(imageSources, viewModel.getTemplate())
        }

        return IconTab(template, imageSources)
    }
}
