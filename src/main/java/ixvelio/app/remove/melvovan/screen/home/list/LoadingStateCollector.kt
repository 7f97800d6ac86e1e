/*
 * Maps each export event to the fragment's loading view: it is visible only for ExportSuccessEvent
 * and gone for every other event.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import state.ExportEvent
import state.ExportSuccessEvent

internal class LoadingStateCollector(
    private val controller: TemplateListFragment,
) {

    suspend operator fun invoke(state: ExportEvent) {
        val loading: View = controller.binding.loading
        loading.visibility = when (state) {
            is ExportSuccessEvent -> View.VISIBLE
            else -> View.GONE
        }
    }
}
