package ixvelio.app.remove.screen.removebg.editor

import analytics.AnalyticsHolder
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import app.billing.ImageUtils
import app.brush.BackPressCallback
import app.brush.BottomBarStateCollector
import app.brush.StartProcessingBlock
import com.google.android.material.tabs.TabLayout
import app.brush.Event
import app.brush.RequireActivityLambda
import app.brush.sendEvent
import app.editor.bindings.ListenerHolder
import app.remove.bindings.BottomBarCallbacks
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.editor.MainEditorActivity
import java.io.File
import app.brush.EditorClickListener
import app.brush.EditorParams
import app.brush.EditorRefreshSuspend
import app.brush.EditorStateCollector
import app.brush.EditorStateUpdateSuspend
import app.brush.MainEditorUiModel
import app.brush.MaskPathSaveSuspend
import app.brush.OptionsCollector
import app.brush.ProgressCollector
import app.brush.RemoveBgViewModel
import app.brush.ShowStatusTextAction
import app.brush.ToolbarStateCollector
import app.brush.UiModelCollector
import app.brush.collectErrorState
import app.brush.collectSecondaryErrorState
import app.brush.hideBlockViewCoroutine
import app.editor.CompareTouchListener
import app.editor.EditorCallbackFunction
import app.editor.SliderChangeListener
import app.editor.SliderChangeListener2
import app.editor.TaggedCallback
import app.remove.bindings.AnimationEndListener
import app.remove.premium.BaseActivity
import app.remove.premium.UsageCounter
import databinding.FragmentRemoveBackgroundMainEditorBinding
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.repeatOnViewStarted
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import screenstate.DialogError
import screenstate.ErrorState
import screenstate.UiEvent

/**
 * The background-removal result screen: the cut-out with its mask brush (erase/restore, size
 * slider, undo/redo over both the brush strokes and the view model history), compare, crop and
 * the edit-background panel. It is the start screen of the background-removal flow; crop is
 * reached from here and hands its result back through the activity-scoped view models.
 */
class RemoveBackgroundMainEditorFragment : Fragment() {

    /** Set in onCreateView; Java callers check the field for null before the view exists. */
    lateinit var binding: FragmentRemoveBackgroundMainEditorBinding

    /** The editing state and its history; shared with the crop screen through the activity. */
    val mainViewModel: RemoveBgViewModel by activityViewModel()

    /** The panel and processing side of the flow (source image, saved files, errors). */
    val editorViewModel: app.removebg.RemoveBackgroundViewModel by activityViewModel()

    /** The premium/usage side of the flow: save lock and the remaining-uses count. */
    val viewModelLazy: Lazy<app.editor.callbacks.RemoveBackgroundViewModel> = activityViewModel()

    val secondaryViewModel: app.editor.callbacks.RemoveBackgroundViewModel
        get() = viewModelLazy.value

    val toolbarViewModel: app.editor.callbacks.RemoveBackgroundViewModel
        get() = viewModelLazy.value

    /**
     * The cut-out editor's done: its picture and edited mask ("bitmapPath", "maskPath") become the
     * cut-out here, a history step, as the crop's result does.
     */
    private val cutOutEditor = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picture = result.data?.getStringExtra("bitmapPath")?.let { Uri.parse(it).path ?: it } ?: return@registerForActivityResult
        val mask = result.data?.getStringExtra("maskPath") ?: return@registerForActivityResult
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(picture) } ?: return@launch
            val maskBitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(mask) } ?: return@launch
            editorViewModel.setResultBitmaps(bitmap, picture, maskBitmap, mask, mainViewModel.editorState.value.cropRect, isCrop = true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemoveBackgroundMainEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, 0))

        binding.btnEditBg.setOnClickListener(EditorClickListener(this, 0))
        binding.btnBack.setOnClickListener(EditorClickListener(this, 1))
        binding.btnCrop.setOnClickListener(EditorClickListener(this, 2))
        binding.btnUndo.setOnClickListener(EditorClickListener(this, 3))
        binding.btnRedo.setOnClickListener(EditorClickListener(this, 4))
        binding.btnCompare.setOnTouchListener(CompareTouchListener(this, 4))

        // The bottom bar's close and Done (save) are the first commit's editor action listener.
        val actions = ListenerHolder(this, 0)
        binding.bottomBar.setCallbacks(object : BottomBarCallbacks {
            override fun onCancelClick() = actions.onCloseClick()
            override fun onDoneClick() = actions.onDoneClick()
        })

        // The panel's tabs pick the brush (erase, restore); the editor state collector hands it to the brush view.
        binding.brushTabs.addTab(binding.brushTabs.newTab().setText(R.string.rbg_brush_erase))
        binding.brushTabs.addTab(binding.brushTabs.newTab().setText(R.string.rbg_brush_restore))
        binding.brushTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) =
                editorViewModel.editorState.update { it.copy(brushMode = StartProcessingBlock.entries[tab.position]) }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.sizeSlider.addOnSliderTouchListener(SliderChangeListener(this, 3))
        binding.sizeSlider.addOnChangeListener(SliderChangeListener2(this, 3))
        updateBrushSize(binding.sizeSlider.value.toInt())

        // Each finished stroke hands the brush's stacks back, so the view model's next history
        // snapshot holds them.
        binding.editorView.setOnBrushChangeListener(EditorCallbackFunction(this, 8))
        updateUndoRedoButtons()

        // Each collector runs only while the view is started.
        repeatOnViewStarted { UiModelCollector() }
        repeatOnViewStarted { EditorStateCollector() }
        repeatOnViewStarted { collectErrorState() }
        repeatOnViewStarted { collectSecondaryErrorState() }
        repeatOnViewStarted { scope -> ProgressCollector(scope) }
        repeatOnViewStarted { OptionsCollector() }
        repeatOnViewStarted { ToolbarStateCollector() }
        repeatOnViewStarted { BottomBarStateCollector() }
        // Panel updates are applied to the main view model; a pending mask path opens crop; a
        // refresh request shows the panel again.
        repeatOnViewStarted {
            editorViewModel.uiState.collectLatest(EditorStateUpdateSuspend(this, null) as suspend (Any?) -> Unit)
        }
        repeatOnViewStarted {
            (mainViewModel.pendingPath as Flow<Any?>).collectLatest(MaskPathSaveSuspend(this, null) as suspend (Any?) -> Unit)
        }
        repeatOnViewStarted {
            secondaryViewModel.events.collectLatest(EditorRefreshSuspend(this, null) as suspend (Unit) -> Unit)
        }
    }

    /** Unsaved edits ask first; otherwise the screen closes at once. The press is always logged. */
    fun handleBackPress() {
        val edited = binding.editorView.canUndo() || mainViewModel.history.canUndo()
        val host = activity as? BaseActivity
        if (edited && host != null) {
            host.showDefaultConfirmDialog(
                confirmText = getString(R.string.menu_tip_back),
                onConfirm = { close() },
                onCancel = {}
            )
        } else {
            close()
        }
        AnalyticsHolder.instance().client.zzy("REMOVEBG_RESULT_CLICK_BACK", Bundle())
    }

    /** Leaves the background-removal flow. */
    fun close() {
        activity?.finish()
    }

    fun updateUndoRedoButtons() {
        binding.btnUndo.isEnabled = binding.editorView.canUndo() || mainViewModel.history.canUndo()
        binding.btnRedo.isEnabled = binding.editorView.canRedo() || mainViewModel.history.canRedo()
    }

    /** The brush width of the mask editor, in pixels of the screen. */
    fun updateBrushSize(size: Int) {
        binding.editorView.setSize(size)
        onSliderValueChanged(size)
    }

    /** The preview circle follows the slider while it is dragged. */
    fun onSliderValueChanged(size: Int) {
        val params = binding.brushPreview.layoutParams
        params.width = size
        params.height = size
        binding.brushPreview.layoutParams = params
    }

    fun setPanelVisible(visible: Boolean) {
        binding.panel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Slides the panel in from the bottom, or out; hiding ends with the panel gone. */
    fun setPanelVisibleAnimated(visible: Boolean) {
        val panel = binding.panel
        if (visible == (panel.visibility == View.VISIBLE)) return
        val animation = if (visible) {
            setPanelVisible(true)
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
            ).apply { setAnimationListener(AnimationEndListener(this@RemoveBackgroundMainEditorFragment, 1)) }
        }
        animation.duration = PANEL_ANIMATION_MS
        panel.startAnimation(animation)
    }

    fun showPanelAnimated() = setPanelVisibleAnimated(true)

    /**
     * "Edit background": the cut-out goes to the template cut-out editor (as its "data"): the
     * picture with its mask, or, when [bitmap] (the picture rebuilt from the brush edits) is
     * given, that cut-out as both cut-out and mask.
     */
    fun openMelvoVanRemoveBackground(bitmap: Bitmap?) {
        val state = mainViewModel.editorState.value
        val picture = state.editingBitmapPath ?: return
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch {
            val edited = bitmap?.let { withContext(Dispatchers.IO) { ImageUtils.saveTempBitmap(it, "rmbg", Bitmap.CompressFormat.PNG) } }
            val mask = edited ?: state.maskBitmapPath ?: return@launch
            val cutOut = edited ?: mainViewModel.savedPath ?: mask
            val box = state.cropRect ?: Rect(0, 0, state.editingBitmap?.width ?: 0, state.editingBitmap?.height ?: 0)
            fun uri(path: String) = Uri.fromFile(File(path))
            val data = RemovedImageData(uri(picture), uri(mask), uri(cutOut), uri(cutOut), uri(mask), box, box)
            cutOutEditor.launch(Intent(context, MelvoVanRemoveBackgroundMainEditorActivity::class.java).putExtra("data", data))
        }
    }

    /** Restores one history entry: the brush stacks, the files of picture and mask, the crop. */
    fun handleProcessResult(state: Any) {
        val params = state as EditorParams
        mainViewModel.undo = params.undoStack
        mainViewModel.redo = params.redoStack
        binding.editorView.setHistory(params.undoStack, params.redoStack)
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(params.bitmapPath) }
            val mask = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(params.maskPath) }
            @Suppress("UNCHECKED_CAST")
            (mainViewModel.editorState as kotlinx.coroutines.flow.MutableStateFlow<MainEditorUiModel>).update {
                it.copy(
                    editingBitmap = bitmap ?: it.editingBitmap,
                    maskBitmap = mask ?: it.maskBitmap,
                    cropRect = params.cropRect,
                    editingBitmapPath = params.bitmapPath,
                    maskBitmapPath = params.maskPath,
                )
            }
            updateUndoRedoButtons()
        }
    }

    /** Shows the picture and its mask of [uiModel] in the brush view. */
    fun updateUi(uiModel: MainEditorUiModel) {
        val bitmap = uiModel.editingBitmap
        if (bitmap != null) {
            binding.editorView.setImage(bitmap, uiModel.maskBitmap)
        }
        updateUndoRedoButtons()
        val exported = uiModel.exportedImageUri
        if (uiModel.shouldShowSaveImagePopup && exported != null) showSaveImagePopup(exported)
    }

    /**
     * Done's cut-out (the PNG file [exported]) is saved to the gallery folder, keeping its
     * transparency, counted as a save of the tool, and the saved-image popup shows it; a service
     * picked there opens the editor on the saved image. Opened by the editor for a result (without
     * the picker's "uri"), the cut-out goes back to it as RESULT_OK with its uri and service instead.
     */
    fun showSaveImagePopup(exported: Uri) {
        mainViewModel.editorState.update { it.copy(shouldShowSaveImagePopup = false) }
        val host = RequireActivityLambda(this, 0).invoke() as BaseActivity
        @Suppress("DEPRECATION")
        if (host.intent.getParcelableExtra<Uri>("uri") == null) {
            ixvelio.app.remove.IxveLioApplication.instance.applicationScope.launch { UsageCounter(secondaryViewModel.featureKey) }
            host.setResult(android.app.Activity.RESULT_OK, Intent().putExtra("uri", exported).putExtra("service", "remove_background"))
            return host.finish()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(exported.path)?.let { ImageUtils.saveImageToGallery(it, compressFormat = Bitmap.CompressFormat.PNG) }
            }
            if (result == null) {
                mainViewModel.sendEvent(1400, Event.EXPORT_FAIL)
                return@launch
            }
            UsageCounter(secondaryViewModel.featureKey)
            host.showSaveImageDialog(result, { _, service ->
                MainEditorActivity.open(host, result.savedUri, service as String?, host.isFromHomeSample)
            })
        }
    }

    /** The brush mode of the editor state goes to the brush view. */
    fun updateUiState(state: MainEditorUiModel) {
        binding.editorView.applyMode(state.brushMode.ordinal)
        updateUndoRedoButtons()
    }

    /** The usage count in the bottom bar is read again. */
    fun updateRefreshState() {
        secondaryViewModel.refreshAll()
    }

    /** Error dialogs report back to this screen; other errors go to the host activity. */
    fun handleError(errorState: ErrorState) {
        val host = activity as? BaseActivity ?: return
        if (errorState is DialogError) {
            host.dismissAllDialogs()
            host.showErrorDialog(errorState.type, errorState.message, TaggedCallback(17, this, errorState))
        } else {
            host.handleErrorState(errorState)
        }
    }

    fun handleEvent(event: UiEvent) {
        (activity as? BaseActivity)?.onUiEvent(event)
    }

    /** The view whose mask file follows the view model's mask path. */
    val removeBackgroundEditMaskView: RemoveBackgroundEditorView
        get() = binding.editorView

    fun hideBlockView() = hideBlockViewCoroutine()

    suspend fun showStatusText(messageResId: Int?) = ShowStatusTextAction(messageResId, this).run()

    companion object {
        private const val PANEL_ANIMATION_MS = 250L
    }
}
