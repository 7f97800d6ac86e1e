/*
 * Hosts the background-removal editor: it reads RemovedImageData from the intent into an
 * EditorViewModel and wires buttons, tabs, the size slider and the touch layer to listener objects
 * that take this activity and an index. Undo and redo history is shared between removeView's
 * stacks and the view model's layoutHelper, and the two buttons are enabled when either source has
 * entries. Each brush change from removeView goes through applyMaskEdit, which updates the view
 * model, gives its stacks back to the view and then refreshes the buttons. Two coroutine blocks
 * are started through ContextRunner.launchWhenStarted at the end of setup.
 */
package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.remove.premium.BaseActivity
import editor.EditorClickListener
import cutout.EditorLaunchBlock
import cutout.EditorRestoreBlock
import cutout.EditorViewModel
import Ud.EditorMenuMainBinding
import app.editor.bindings.MelvoVanCutoutBinding
import app.editor.CompareTouchListener
import app.editor.SliderChangeListener
import app.editor.SliderChangeListener2
import app.brush.EditorParams
import launcher.ContextRunner
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import menu.TabLayoutSelectListener
import java.util.Stack
import app.brush.MainEditorUiModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MelvoVanRemoveBackgroundMainEditorActivity : BaseActivity() {

    /**
     * Created on first use in setContentView; the lazy takes no lock, so it must only be read on
     * the main thread.
     */
    val binding: MelvoVanCutoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        MelvoVanCutoutBinding.inflate(layoutInflater)
    }

    override val viewModel: EditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EditorViewModel>()
    }

    override fun onBackPressed() {
        // A confirmation is shown only when there is something to undo; cancelling keeps the
        // activity open.
        if (binding.removeView.canUndo() || viewModel.layoutHelper.hasQueued()) {
            val message = getString(R.string.menu_tip_back)
            showDefaultConfirmDialog(
                confirmText = message,
                onConfirm = { finish() },
                onCancel = {}
            )
        } else {
            finish()
        }

        // This event is sent on every back press, whether the activity finishes at once or waits
        // on the dialog.
        val bundle = Bundle()
        n8.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_BACK", bundle)
    }

    fun updateUndoRedoButtons() {
        binding.undoButton.isEnabled =
            binding.removeView.canUndo() || viewModel.layoutHelper.hasQueued()
        binding.redoButton.isEnabled =
            binding.removeView.canRedo() || viewModel.layoutHelper.hasPending()
    }

    fun applyMaskEdit(params: EditorParams) {
        viewModel.applyMaskEdit(params)
        // The view takes the stacks from the params, so it and the view model work from the same
        // history; the buttons are refreshed after that so they reflect the new stacks.
        binding.removeView.setStacks(params.undoStack, params.redoStack)
        updateUndoRedoButtons()
    }

    /** The brush takes the slider's size, and the preview circle shows it. */
    fun updateBrushSize(size: Int) {
        binding.removeView.setSize(size)
        onSliderValueChanged(size)
    }

    /** The preview circle follows the slider while it is dragged. */
    fun onSliderValueChanged(size: Int) {
        // The preview is square, so a size of 40 gives a 40 by 40 px circle.
        val params = binding.brushPreview.layoutParams
        params.width = size
        params.height = size
        binding.brushPreview.layoutParams = params
    }

    fun setCanvasSize(width: Int) {
        // The canvas is kept square at the given width, and removeView is resized to the same
        // value.
        binding.canvasContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            this.height = width
        }
        binding.removeView.resize(width)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        @Suppress("DEPRECATION") val data = intent.getParcelableExtra<RemovedImageData>("data")
        // Without extra data, the view model keeps whatever state it already holds.
        if (data != null) {
            viewModel.loadData(data)
        }

        // Each EditorClickListener gets a distinct index: 0 help, 1 back, 2 undo and 3 redo.
        binding.backButton.setOnClickListener(EditorClickListener(this, 1))

        binding.touchLayer.setOnTouchListener(CompareTouchListener(this, 1))

        binding.undoButton.setOnClickListener(EditorClickListener(this, 2))

        binding.redoButton.setOnClickListener(EditorClickListener(this, 3))

        // Empty stacks are supplied when the view model has none, so removeView always has both.
        binding.removeView.setStacks(
            viewModel.undoStack ?: Stack<Any?>(),
            viewModel.redoStack ?: Stack<Any?>()
        )
        updateUndoRedoButtons()

        // Tabs 0 and 1 get custom title views, erase with ic_clean and restore with ic_restore,
        // each with its icon in the start position.
        var tabItem = binding.tabLayout.getTabAt(0)
        tabItem?.let {
            val erase = getString(R.string.editor_menu_item_tip_erase)
            val title = EditorMenuMainBinding.inflate(LayoutInflater.from(this)).root
            title.text = erase
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clean, 0, 0, 0)
            it.setCustomView(title)
        }

        tabItem = binding.tabLayout.getTabAt(1)
        tabItem?.let {
            val restore = getString(R.string.editor_menu_item_tip_restore)
            val title = EditorMenuMainBinding.inflate(LayoutInflater.from(this)).root
            title.text = restore
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_restore, 0, 0, 0)
            it.setCustomView(title)
        }

        // The listener is added before the tab for brushMode is selected, so it receives that
        // selection; if that tab is already selected, TabLayout reports a reselection instead.
        binding.tabLayout.addOnTabSelectedListener(TabLayoutSelectListener(this, 1))

        // The brushMode ordinal is used directly as the tab index, so ordinal 1 selects the
        // restore tab; the cast throws if editorState holds another type.
        tabItem = binding.tabLayout.getTabAt((viewModel.editorState.value as MainEditorUiModel).brushMode.ordinal)
        tabItem?.select()

        binding.sizeSlider.apply {
            addOnSliderTouchListener(SliderChangeListener(this@MelvoVanRemoveBackgroundMainEditorActivity, 1))
            addOnChangeListener(SliderChangeListener2(this@MelvoVanRemoveBackgroundMainEditorActivity, 1))
        }

        binding.canvasContainer.visibility = View.GONE
        binding.removeView.setOnBrushChangeListener {
            applyMaskEdit(it)
        }
        binding.removeView.setMiniMapView(binding.miniMapView)

        binding.helpButton.setOnClickListener(EditorClickListener(this, 0))

        ContextRunner.launchWhenStarted(this, EditorLaunchBlock(this, null))

        ContextRunner.launchWhenStarted(this, EditorRestoreBlock(this, null))
    }

    companion object {
        /** The tab a new editor starts on (erase). */
        const val DEFAULT_INDEX = 0
    }
}
