/*
 * Screen for the selective editor: it inflates the binding, fits the status-bar spacer and bottom
 * container to the system insets, and routes the header, adjust menu and mask board events to
 * SelectiveEditorCallbackImpl. It starts the input image loading, then forwards view model flows
 * (adjust items, auto mode, segments, selection) into the adjust menu. Each filterUpdates emission
 * rebuilds the GPU filter. Any navigation event closes the screen.
 */
package ixvelio.app.remove.screen.selective

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.editor.bindings.SelectiveEditorBinding
import app.remove.premium.BaseEditorActivity
import editorbase.BaseEditorViewModel
import kotlinx.coroutines.launch
import lifecycleutils.launchOnStarted
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

class SelectiveEditorActivity : BaseEditorActivity() {

    /**
     * Created on first access with no locking, so it is only read on the main thread.
     * ViewModelProvider scopes the instance to this activity.
     */
    override val viewModel: SelectiveEditViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SelectiveEditViewModel::class.java]
    }

    /**
     * The binding is inflated on first use. onCreate hands binding.root to setContentView before
     * any other access, so every later access reads views in the shown layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        SelectiveEditorBinding.inflate(layoutInflater)
    }

    override fun setupEditor() {
        // Runs ExportImageCoroutine in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ExportImageCoroutine(this))
    }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar

    override fun getBottomPanelView(): View = binding.editorView

    override fun getAnchorView(): View = binding.anchorView

    override fun observeNavigation() {
        launchOnStarted {
            // The event value is ignored: any emission finishes the activity.
            viewModel.navigationEvents.collect { finish() }
        }
    }

    /**
     * Rebuilds the whole filter from the view model using the current content rectangle. If
     * building or setting it throws, the view is given null instead, so the exception does not
     * reach the filterUpdates collector.
     */
    fun applyFilter() {
        try {
            val filter = viewModel.buildEntries(binding.editorView.contentRectF)
            binding.editorView.binding.gpuImageView.setFilter(filter)
        } catch (e: Exception) {
            binding.editorView.binding.gpuImageView.setFilter(null)
        }
    }


    override val editorViewModel: BaseEditorViewModel get() = viewModel

    /** Tells the user [message] (the segments could not be detected). */
    fun showError(message: String) = showMessage(message, null)

    fun dismissLoading() = hideLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enableEdgeToEdge()
        // The spacer height follows the top status-bar inset. The insets are returned unconsumed,
        // so the bottom container's listener still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBarSpace) { view, insets ->
            view.updateLayoutParams {
                height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }

        // Both header buttons are hidden, so this screen is left through navigation events rather
        // than the header.
        binding.headerBar.setSaveButtonVisible(false)
        binding.headerBar.setBackButtonVisible(false)
        binding.headerBar.setOnClicksListener(SelectiveEditorCallbackImpl(this))
        // The bottom container is padded by the navigation-bar inset so the bottom bar stays above
        // the system buttons.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomContainer) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        // The header, the adjust menu and the mask board each get their own
        // SelectiveEditorCallbackImpl wrapping this activity.
        binding.adjustPanel.adjustMenu.adjustListener = SelectiveEditorCallbackImpl(this)
        binding.editorView.maskPointBoardView.callbacks = SelectiveEditorCallbackImpl(this)
        setupBottomBar(binding.bottomBar, R.string.label_select_object)
        // loadInputImage and LoadInputImageCoroutine run as two separate coroutines in
        // lifecycleScope, and both are cancelled on destroy.
        lifecycleScope.launch {
            viewModel.loadInputImage()
        }
        lifecycleScope.launch(block = LoadInputImageCoroutine(this))
        // Every flow gets its own launchOnStarted coroutine, so a collector that suspends does not
        // hold back the others.
        launchOnStarted { collectSelectiveEditorUiState() }
        launchOnStarted { viewModel.segmentState.collect(SelectiveEditorFlowCollector(this@SelectiveEditorActivity, 1)) }
        launchOnStarted { CollectAdjustMenuCoroutine(this@SelectiveEditorActivity).invoke(this) }
        // These collectors only pass values through to the adjust menu, which decides selection,
        // visibility and ids.
        launchOnStarted {
            viewModel.adjustItems.collect { binding.adjustPanel.adjustMenu.setAdjusts(it) }
        }
        launchOnStarted {
            viewModel.isAutoMode.collect { binding.adjustPanel.adjustMenu.setAutoMode(it) }
        }
        launchOnStarted {
            viewModel.segmentEntities.collect { binding.adjustPanel.adjustMenu.setSegmentEntities(it) }
        }
        launchOnStarted {
            viewModel.selectedSegmentEntity.collect { binding.adjustPanel.adjustMenu.setSelectedSegmentEntity(it) }
        }
        launchOnStarted {
            viewModel.filterUpdates.collect { applyFilter() }
        }
    }
}
