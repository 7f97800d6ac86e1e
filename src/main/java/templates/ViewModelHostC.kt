package templates

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import base.BaseViewModel
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.export.ExportMessage
import kotlinx.coroutines.launch

/**
 * Base of the fragments that list templates: once the view exists it sets up the list and starts
 * observing the view model; a picked template opens the layer editor, whose result comes back
 * through [handleIncomingIntent].
 */
abstract class ViewModelHostC : Fragment() {

    private val layerEditorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) handleIncomingIntent(result.data)
        }

    /** The screen's view model. */
    abstract fun getViewModel(): BaseViewModel

    /** The template state behind the list. */
    abstract fun getModelState(): BaseTemplateViewModel

    /** Shows the loaded template categories. */
    abstract fun onTemplatesLoaded(categories: List<*>)

    /** Leaves the screen, handing back what the caller needs. */
    abstract fun finishWithResult()

    /** Starts collecting the view model's state; the base collects the shared error events. */
    open fun observeViewModel() {
        observeCommonState()
    }

    /** Sets up the template list; the base has nothing to add. */
    open fun setupRecyclerView() {
    }

    /** Handles the layer editor's result; the base ignores it. */
    open fun handleIncomingIntent(intent: Intent?) {
    }

    /** Collects the events every template screen shares while the view is started. */
    protected fun observeCommonState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().eventsFlow.collect { onCommonEvent(it) }
            }
        }
    }

    /** Handles one shared event (an error or a state change); the base ignores it. */
    open fun onCommonEvent(event: ExportMessage) {
    }

    /** Opens [template] in the layer editor. */
    fun onTemplateSelected(template: Template) {
        val intent = Intent(requireContext(), LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", false)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        layerEditorLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }
}
