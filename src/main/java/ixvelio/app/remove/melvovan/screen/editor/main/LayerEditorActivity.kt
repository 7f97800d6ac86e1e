/*
 * Drives a layer-based image editor for one template, whose layers appear both in the preview and
 * in the layer list. onCreate reads the template, sizes the preview to its aspect ratio, starts
 * the matching load task and attaches the menu, gesture and fragment-result callbacks. Later edits
 * pass through updateLayerProperties or updateLayerOnEditor, which refresh the layer list
 * controller and the preview. When asked, those two methods also push an undo state onto the view
 * model's stack, which drives the undo and redo buttons. aspectRatio, selectedLayerId and the
 * pending job are shared between the entry points, and aspectRatio must be set in onCreate before
 * any transform is rescaled.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import adjust.AdjustChangeListener
import analytics.EditorAnalytics
import analyticsevents.backPressedEvent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Z_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.remove.premium.BaseEditorActivity
import bottomsheet.InsertNewLayerBottomSheetFragment
import bottomsheet.ReplaceImageBottomSheet
import coil.load
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import common.NoOpAction
import common.ViewBindingInflater
import conceptmapping.toConcept
import editorcore.ActivityLayerEditorBinding
import editorstate.EditorState
import fragmentresult.FragmentResultAdapter
import history.LayerAction
import history.createUndoRedoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import layercopy.copyLayer
import layereditor.ApplyResizeTask
import layereditor.EditorSharedViewModel
import layereditor.EventCollector
import layereditor.InitialLoadTask
import layereditor.InsertShapeTask
import layereditor.LayerCollector
import layereditor.LayerEditorAction
import app.editor.callbacks.LayerEditorCallback
import app.preferences.AppPreferences
import app.editor.callbacks.ToolViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remove.template.TemplateRepository
import app.editor.callbacks.RemoveBackgroundResultTask
import app.editor.callbacks.launchResize
import export.ExportHolder
import kotlinx.coroutines.launch
import layereditor.LayerEditorClickListener
import layereditor.LayerEditorListener
import layereditor.LayerEditorProvider
import layereditor.LayerEditorResultCallback
import layereditor.LayerEditorViewModel
import layereditor.LayerTransformListener
import layereditor.LoadBackgroundFromUriTask
import layereditor.LoadTemplateImagesTask
import layereditor.LoadTemplateTask
import layereditor.ReplaceShapeTask
import layereditor.SelectLayerTask
import layereditor.UiStateCollector
import layerfactory.createImageItem
import layermodel.AnimateMenuHeightTask
import layermodel.LayerItem
import layer.LayerView
import lifecycleutil.launchOnStarted
import navigation.HomeNavigator
import oc.B0_2
import oc.G_2
import premium.PremiumDialogFragment
import screenevents.screenViewEvent
import shadowutil.isEmptyShadow
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import systembars.setStatusBarColor
import textdialog.AddTextResultListener
import util.isTrue

class LayerEditorActivity : BaseEditorActivity() {
    /**
     * Both view models are created on first read by LayerEditorProvider with distinct indices;
     * LazyThreadSafetyMode.NONE does no locking, so the first read must happen on the main thread
     * like the rest of the activity.
     */
    override val viewModel: LayerEditorViewModel by lazy(LazyThreadSafetyMode.NONE, LayerEditorProvider(this, 1))
    private val sharedViewModel: EditorSharedViewModel by lazy(LazyThreadSafetyMode.NONE, LayerEditorProvider(this, 2))
    private val editorAnalytics = EditorAnalytics
    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate; every
     * later binding read returns that same instance.
     */
    internal val binding: ActivityLayerEditorBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingInflater(this, 3))
    /**
     * Computed once, on first read, from LayerEditorAction index 0. The result is cast to
     * Template, so anything else throws ClassCastException at that first read.
     */
    internal val template: Template by lazy { LayerEditorAction(this, 0).invoke() as Template }

    /**
     * All three launchers are registered while the activity is constructed, as AndroidX requires
     * registration before the activity reaches STARTED. Each routes its result to
     * LayerEditorResultCallback with its own index: 0 for background, 1 for photo edit and 2 for
     * resize.
     */
    internal val backgroundPickerLauncher = registerForActivityResult(Z_2(2), LayerEditorResultCallback(this, 0))

    internal val photoEditLauncher = registerForActivityResult(Z_2(2), LayerEditorResultCallback(this, 1))

    internal val resizeLauncher = registerForActivityResult(Z_2(2), LayerEditorResultCallback(this, 2))

    /**
     * Starts as INITIAL and is moved to READY by markEditorReady once the template has loaded.
     */
    private val editorState = MutableStateFlow(EditorState.INITIAL)

    /**
     * Unlike the other lazies, this one uses the default synchronized mode, so its first read may
     * happen off the main thread.
     */
    private val injectedDependency: TemplateRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LayerEditorProvider(this, 0))

    /**
     * Assigned in onCreate from the template. scaleToTemplate and replaceImageLayer divide by and
     * multiply with its width and height, and reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var aspectRatio: AspectRatio

    /**
     * Backing field for pendingJob.
     */
    private var job: B0_2? = null

    internal val previewView: EditorPreviewView
        get() = binding.layerPreview

    internal val layerItemController: EditorMainMenuEpoxyController
        get() = binding.layerListView.layerItemController

    /**
     * Read fresh from the controller on each access, so it reflects the latest insert, remove or
     * reorder.
     */
    internal val layerItems: List<LayerItem>
        get() = binding.layerListView.layerItemController.items

    override fun handleInitData() {
        G_2.y(lifecycleScope, null, null, InitialLoadTask(this, null), 3)
    }

    /**
     * This activity supplies no bottom bar to the base class.
     */
    override val bottomBar: EditorBottomBar? get() = null

    /**
     * Opens the home screen with the tool set to "remove_background" and then finishes, so the
     * editor does not stay on the back stack.
     */
    override fun onCloseRequested() {
        HomeNavigator.start(this, tool = "remove_background")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding inflates the layout; every binding access below depends on it
        // having run.
        setContentView(binding.root)

        setStatusBarColor(this, 2131099817, true)
        android.support.v4.media.session.a_2.P(binding.bottomBar)

        android.support.v4.media.session.a_2.O(binding.menuMain, 0f)
        android.support.v4.media.session.a_2.O(binding.menuSub, 0f)

        // The template id reaches the view model before any load task starts, so those tasks can
        // work against it.
        viewModel.updateTemplateId(template.id)

        val ratio = template.aspectRatio
        // Stored before any layer is loaded, because every later transform conversion scales
        // against it.
        aspectRatio = ratio
        binding.previewContainer.applyAspectRatio(ratio)

        val currentTemplate = template
        val background = currentTemplate.background
        // Without a background image, every non-text concept needs a local image file before the template loads directly
        if (background?.image == null &&
            (currentTemplate.nonNullConcepts.isEmpty() ||
                currentTemplate.nonNullConcepts.filter { concept ->
                    concept.text != null ||
                        isTrue(concept.image?.originPath?.let { android.support.v4.media.session.a_2.G(it) })
                }.size == currentTemplate.concepts.size)
        ) {
            // Taken when the template has no background image and either has no non-null concepts
            // or all of them pass the filter. For example, with three concepts that are all text
            // or have an existing image path, 3 equals 3 and this branch runs.
            G_2.y(lifecycleScope, null, null, LoadTemplateImagesTask(null, template, this), 3)
        } else {
            // Show the thumbnail preview while the template loads
            val thumbnailTemplate = template
            val optimizeThumbnailUrl = thumbnailTemplate.optimizeThumbnailUrl
            // A remote optimized thumbnail is preferred; otherwise the image comes from the file
            // built from cacheThumbnailName. Either way the load only starts here and finishes in
            // the background, so the load task below is not held up.
            if (optimizeThumbnailUrl != null) {
                binding.mainImageView.load(optimizeThumbnailUrl)
            } else {
                val file = kotlin.jvm.internal.l_2.G(thumbnailTemplate.cacheThumbnailName)
                binding.mainImageView.load(file)
            }
            // Launched after the thumbnail load is requested, so the thumbnail can show while the
            // full template is prepared.
            G_2.y(lifecycleScope, null, null, LoadTemplateTask(null, template, this), 3)
        }

        com.bumptech.glide.c_2.M(binding.btnRemoveBg, LayerEditorCallback(this, 2))
        // Undo and redo start disabled; updateUndoRedoButtons turns them on once the view model's
        // stacks hold states.
        binding.buttonRedo.isEnabled = false
        binding.buttonUndo.isEnabled = false
        com.bumptech.glide.c_2.M(binding.buttonUndo, LayerEditorCallback(this, 13))
        com.bumptech.glide.c_2.M(binding.buttonRedo, LayerEditorCallback(this, 14))

        // The preview's tap, double-tap and transform gestures are routed back into this activity
        // through indexed callback objects.
        previewView.onSingTapListener = LayerEditorListener(this, 9)
        previewView.onDoubleTapListener = LayerEditorCallback(this, 15)
        previewView.onTransformListener = LayerTransformListener(this)
        binding.btnAddLayer.setOnClickListener(LayerEditorClickListener(this, 1))

        // The result keys must match the keys the sheets send. Because this activity is passed as
        // the lifecycle owner, results arrive only while it is at least STARTED, and the listener
        // is dropped when it is destroyed.
        supportFragmentManager.setFragmentResultListener("InsertNewLayerBottomSheetFragment", this, LayerEditorResultCallback(this, 3))
        supportFragmentManager.setFragmentResultListener("BACKGROUND_REQUEST_KEY", this, LayerEditorResultCallback(this, 4))

        // The delete, edit and more buttons on the selected layer's controls in the preview.
        previewView.deleteCallback = LayerEditorCallback(this, 9)
        previewView.editCallback = LayerEditorCallback(this, 10)
        previewView.moreCallback = LayerEditorListener(this, 8)

        binding.btnAdjust.setOnClickListener(LayerEditorClickListener(this, 3))
        binding.unlockButton.setOnClickListener(LayerEditorClickListener(this, 4))

        // Layer menu
        layerItemController.setCallbacks(LayerEditorListener(this, 4))
        // Every entry in the layer menu is a LayerEditorAction bound to this activity; the index
        // passed with it tells the entries apart.
        binding.layerMenu.layerCallback = LayerEditorAction(this, 2)
        binding.layerMenu.replaceBackgroundCallback = LayerEditorAction(this, 5)
        binding.layerMenu.insertCallback = LayerEditorAction(this, 7)
        binding.layerMenu.resizeCallback = LayerEditorAction(this, 8)
        binding.layerMenu.addTextCallback = LayerEditorAction(this, 9)
        binding.layerMenu.onDoneCallback = LayerEditorAction(this, 10)

        // Dragging, swipe-left and done in the layer list each call back into this activity.
        binding.layerListView.setDraggingListener(LayerEditorAction(this, 11))
        binding.layerListView.setSwipeLeftListener(LayerEditorCallback(this, 1))
        binding.layerListView.setDoneClickListener(LayerEditorClickListener(this, 0))

        // Background menu
        binding.backgroundMenu.setDoneClickListener(LayerEditorClickListener(this, 2))
        binding.backgroundMenu.setReplaceColorCallback(LayerEditorCallback(this, 6))
        binding.backgroundMenu.setGenerateBackgroundCallback(LayerEditorCallback(this, 7))
        binding.backgroundMenu.setCallback(LayerEditorListener(this, 2))

        // Image menu
        binding.editImageMenu.setDoneClickListener(LayerEditorClickListener(this, 5))
        binding.editImageMenu.callback = LayerEditorListener(this, 3)
        binding.editImageMenu.colorCallback = LayerEditorListener(this, 5)

        // Text menu
        binding.textMenu.setDoneClickListener(LayerEditorClickListener(this, 6))
        binding.textMenu.setColorCallback(LayerEditorListener(this, 6))
        binding.textMenu.setCallback(LayerEditorListener(this, 7))

        // Shadow menu
        binding.shadowMenu.callback = LayerEditorListener(this, 0)
        binding.shadowMenu.setDoneClickListener(LayerEditorCallback(this, 3))

        // Outline menu
        binding.outlineMenu.callback = LayerEditorListener(this, 1)
        binding.outlineMenu.setDoneClickListener(LayerEditorCallback(this, 5))

        // Adjust menu
        binding.adjustMenu.adjustListener = AdjustChangeListener(this, 29)
        binding.adjustMenu.setDoneClickListener(LayerEditorCallback(this, 8))

        // Transform menu
        binding.transformMenu.callback = LayerEditorCallback(this, 11)
        binding.transformMenu.setDoneClickListener(LayerEditorCallback(this, 12))

        // Logged on every onCreate, so again after the activity is recreated.
        screenViewEvent(editorAnalytics).log()

        // The three collectors each receive this activity and handle UI state, one-off events and
        // layer data respectively.
        launchOnStarted(this, UiStateCollector(this, null))
        launchOnStarted(this, EventCollector(this, null))
        launchOnStarted(this, LayerCollector(this, null))
    }

    override fun onInitState() {
        val uiState = viewModel.uiState
        // The view model's UI state is passed on with Lifecycle.State.CREATED and callback 0, and
        // the shared view model's events with callback 4.
        org.tensorflow.lite.a_2.h(uiState.asStateFlow(), this, Lifecycle.State.CREATED, LayerEditorCallback(this, 0))
        org.tensorflow.lite.a_2.i(sharedViewModel.events, this, LayerEditorCallback(this, 4))
    }

    override fun handleFatalError(errorState: ExportHolder) {
        // Every fatal error closes the editor without showing anything first.
        finish()
    }

    internal fun selectLayer(layerId: Int, scrollToView: Boolean) {
        // The selection is done by SelectLayerTask, which receives the scroll flag together with
        // the layer id.
        G_2.y(lifecycleScope, null, null, SelectLayerTask(scrollToView, this, layerId, null), 3)
    }

    internal fun addLayer(
        item: LayerItem,
        withHistory: Boolean = true,
        autoSelect: Boolean = true,
        scrollToPosition: Int? = null,
        updateNav: Boolean = true
    ) {
        // The preview gets the layer first and the list second, inserting at scrollToPosition when
        // one is given.
        previewView.addLayer(item)
        binding.layerListView.insertLayer(item, scrollToPosition)

        // The preview is reordered to match the list only for an explicit position other than 0,
        // and only if updateNav is set. A null position or position 0 skips the reorder.
        if (scrollToPosition != null && scrollToPosition != 0 && updateNav) {
            updateNavigation()
        }

        if (withHistory) {
            // Recorded as ADD with removeIndex 0, so the undo state knows the action and the index
            // it carries.
            pushUndoState(createUndoRedoState(item, LayerAction.ADD, removeIndex = 0))
        }
        if (autoSelect) {
            // The new layer is selected and scrolled into view.
            selectLayer(item.layerId, true)
        }
    }

     internal fun updateLayerProperties(
         layerId: Int,
         isLocked: Boolean? = null,
         isShow: Boolean? = null,
         shadow: LayerShadow? = null,
         outline: LayerOutline? = null,
         transformInfo: LayerTransformInfo? = null,
         filters: List<*>? = null,
         action: LayerAction? = null,
         isAutoLightOn: Boolean? = null,
         uri: Uri? = null,
     ) {
         // Works on a copy taken from findLayerById, which carries the preview's current
         // transform. An unknown id, or a copyLayer that returns null, leaves everything
         // unchanged.
         val layerItem = findLayerById(layerId) ?: return
         val newLayerItem = layerItem.copyLayer(
             isLocked,
             isShow,
             shadow,
             outline,
             transformInfo,
             filters,
             isAutoLightOn,
             uri
         ) ?: return
         // The list is always refreshed with the new copy, while the preview below only changes
         // for the properties that were given; a null argument leaves that property alone.
         binding.layerListView.layerItemController.refreshLayer(newLayerItem)
         // A full preview update happens only when isAutoLightOn is given. A uri passed on its own
         // reaches the list but does not redraw the preview.
         if (isAutoLightOn != null) {
             previewView.updateLayer(newLayerItem)
         }
         if (isLocked != null) {
             val preview = previewView
             // A locked layer's view is disabled in the preview, and then the lock state and the
             // controls around the view are updated.
             preview.layerContainerView.findViewById<View>(layerId)?.isEnabled = !isLocked
             preview.updateLockState(isLocked)
             preview.layerContainerView.findViewById<View>(layerId)?.let { preview.updateControls(it) }
         }
         if (isShow != null) {
             // GONE takes the view out of layout entirely, unlike INVISIBLE. For example, isShow =
             // false hides the view and, with action VISIBILITY, records one undo state.
             previewView.layerContainerView.findViewById<View>(layerId)?.visibility =
                 if (isShow) View.VISIBLE else View.GONE
         }

         if (shadow != null) {
             // A view that is not a LayerView, or has no match in the container, is skipped
             // silently for shadow, outline and filters alike.
             val layerView = previewView.layerContainerView.findViewById<View>(layerId) as? LayerView
             layerView?.setShadow(shadow)
         }
         if (outline != null) {
             val layerView = previewView.layerContainerView.findViewById<View>(layerId) as? LayerView
             layerView?.setOutline(outline)
         }
         if (transformInfo != null) {
             previewView.updateTransform(layerId, transformInfo)
         }
         if (filters != null) {
             val layerView = previewView.layerContainerView.findViewById<View>(layerId) as? LayerView
             // Only the LayerAdjust entries of the list are applied; elements of any other type
             // are dropped.
             layerView?.setFilter(filters.filterIsInstance<LayerAdjust>())
         }
         if (action != null) {
             // The undo state pairs the new copy with the copy taken before the change, which
             // gives undo the earlier values.
             pushUndoState(createUndoRedoState(newLayerItem, action, layerItem))
         }
     }

    internal fun findLayerById(layerId: Int): LayerItem? {
        val item: LayerItem
        // The background item is checked first and the list second, so a background id never needs
        // to appear in layerItems.
        if (layerItemController.backgroundItem.layerId != layerId) {
            item = layerItems.firstOrNull { it.layerId == layerId } ?: return null
        } else {
            item = layerItemController.backgroundItem
        }
        // Returns a copy, not the stored item, with its transform replaced by the preview's
        // current one in template units.
        return item.copyLayer(transformInfo = getLayerTransformInfo(item.layerId))
    }

    internal fun getLayerTransformInfo(layerId: Int): LayerTransformInfo? {
        // Null when the preview has no transform for that id.
        val info = previewView.getTransformInfo(layerId)
        return if (info != null) scaleToTemplate(info) else null
    }

    // Rescales the preview transform into template coordinates
    private fun scaleToTemplate(info: LayerTransformInfo): LayerTransformInfo {
        // For example, a preview imageWidth of 540 with aspectWidth 1080 gives 0.5. With a
        // template width of 2000 the result has imageWidth 1000 and aspectWidth 2000. Only these
        // two fields change, and toInt drops the fraction.
        val ratio = info.imageWidth.toFloat() / info.aspectWidth
        return info.copy(
            imageWidth = (ratio * aspectRatio.width).toInt(),
            aspectWidth = aspectRatio.width
        )
    }

    internal fun showInsertLayerSheet(tab: InsertLayerTab) {
        // Showing a dialog fragment after the state has been saved throws IllegalStateException,
        // so the sheet opens only while the activity is at least STARTED.
        if (this.lifecycle.currentState >= Lifecycle.State.STARTED) {
            val menuLayout = binding.menuMain
            // The current height is saved in previousHeight before the menu grows to half the
            // screen height, for example 1200 px on a 2400 px display.
            menuLayout.previousHeight = menuLayout.height
            menuLayout.animateToHeight(menuLayout.resources.displayMetrics.heightPixels / 2)
            val sheet = InsertNewLayerBottomSheetFragment()
            sheet.selectedTab = tab
            sheet.onDismissCallback = LayerEditorAction(this, 3)
            sheet.show(supportFragmentManager, null)
        }
    }

    internal fun showAddTextDialog(item: EditorMenuTextItem? = null, isRotation: Boolean = false) {
        val textItem = item?.textItem
        val dialog = AddTextDialogFragment.newInstance(isRotation, textItem)
        // Registering under the same key replaces any earlier listener, so the current listener
        // always carries this call's item. That item is null when a new text layer is being added.
        supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", this, AddTextResultListener(4, item, this))
        dialog.show(supportFragmentManager, null)
    }

    internal fun showAdjustMenu(item: LayerItem) {
        val p1 = Bundle()

        // The event is logged with an empty Bundle of parameters.
        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_ADJUST", p1)
        binding.adjustMenu.setItem(item)
        // The adjust menu is shown, and the shadow, outline and transform submenus are hidden in
        // the same call.
        setSubMenuVisibility(isShowAdjustMenu = true)
    }

    internal fun showImageMenu(
        layerId: Int,
        isAutoLightOn: Boolean,
        selectedImageUri: Uri? = null,
        action: LayerAction? = null,
    ) {
        // The properties are applied first, so the lookup below reads the updated item.
        updateLayerProperties(
            layerId,
            action = action,
            isAutoLightOn = isAutoLightOn,
            uri = selectedImageUri
        )

        // The cast is unchecked and throws ClassCastException for a layer that is not an image;
        // updateLayerState checks the type before it calls here.
        val imageItem = findLayerById(layerId) as EditorMenuImageItem

        binding.editImageMenu.setItem(imageItem)
    }

    internal fun showReplaceImageSheet(item: EditorMenuImageItem?) {
        // Remembered for insertGraphicShape: a layer id means replace that layer, and null means
        // insert a new one.
        this.selectedLayerId = item?.layerId
        val menuLayout = binding.menuMain
        menuLayout.previousHeight = menuLayout.height
        menuLayout.animateToHeight(menuLayout.resources.displayMetrics.heightPixels / 2)
        val isNewLayer = item == null
        val sheet = ReplaceImageBottomSheet()
        // KEY_NEW_LAYER is true exactly when no item was given.
        sheet.arguments = com.bumptech.glide.c_2.j("KEY_NEW_LAYER" to isNewLayer)
        sheet.onDismissCallback = LayerEditorAction(this, 4)
        sheet.show(supportFragmentManager, null)
    }

    /**
     * Read by insertGraphicShape to choose between replacing and inserting; showReplaceImageSheet
     * sets it each time it opens.
     */
    internal var selectedLayerId: Int? = null

    internal fun updateLayerOnEditor(
        oldItem: LayerItem? = null,
        newItem: LayerItem,
        addHistory: Boolean,
        highlight: Boolean = true
    ) {
        // The preview and the list are updated first, and the image menu also gets the new item
        // when it is an image layer.
        previewView.updateLayer(newItem)
        binding.layerListView.layerItemController.refreshLayer(newItem)
        if (newItem is EditorMenuImageItem) {
            binding.editImageMenu.setItem(newItem)
        }
        // History needs oldItem to be present and different by equals. For example, a reset that
        // produces an item equal to the current one adds no undo state.
        if (addHistory && oldItem != null && oldItem != newItem) {
            pushUndoState(createUndoRedoState(newItem, LayerAction.UPDATE, oldItem))
        }
        if (highlight) {
            selectLayer(newItem.layerId, true)
        }
    }

    internal fun insertGraphicShape(shape: ImageGraphicShape) {
        val id = selectedLayerId
        if (id != null) {
            // When the remembered id no longer resolves to an image layer, nothing is replaced or
            // inserted.
            val item = findLayerById(id) as? EditorMenuImageItem ?: return
            G_2.y(lifecycleScope, null, null, ReplaceShapeTask(shape, this, item, null), 3)
        } else {
            G_2.y(lifecycleScope, null, null, InsertShapeTask(shape, this, null), 3)
        }
    }

    internal fun loadBackgroundFromUri(uri: Uri?) {
        // A null uri is passed on to LoadBackgroundFromUriTask unchanged.
        G_2.y(lifecycleScope, null, null, LoadBackgroundFromUriTask(this, uri, null), 3)
    }

    internal fun replaceImageLayer(removedImage: RemovedImageData, layerId: Int) {
        // Returns without effect unless the id resolves to an image layer and the converted
        // concept has an image.
        val layerItem = findLayerById(layerId) as? EditorMenuImageItem ?: return

        val oldImageWidth = layerItem.transformInfo.imageWidth.toFloat()
        val oldImageHeight = layerItem.transformInfo.imageHeight.toFloat()

        val concept = removedImage.toConcept(aspectRatio)
        val image = concept.image ?: return

        val scaleX = oldImageWidth / aspectRatio.width
        // The larger of the two ratios between the old layer and the template wins. For example,
        // with a 1000×1000 template and an old layer of 500×250, scaleX is 0.5 and the height
        // ratio 0.25, so scale is 0.5.
        val scale = maxOf(scaleX, oldImageHeight / aspectRatio.height)

        // Fit the new image into the template, then scale it like the old layer
        val imageRatio = image.width!!.toFloat() / image.height!!
        // The width and height of image must be non-null, or the `!!` throws NullPointerException.
        // A zero height makes imageRatio infinite.
        val p2 = com.bumptech.glide.e_2.x(imageRatio, aspectRatio.width, aspectRatio.height)
        // originalWidth and originalHeight keep the old layer's size, so the new image takes the place
        // of the old one.
        val c = concept.copy(
            image = image.copy(
                width = (p2.width * scale).toInt(),
                height = (p2.height * scale).toInt(),
                originalWidth = oldImageWidth.toInt(),
                originalHeight = oldImageHeight.toInt()
            ),
            isNotRemoveBg = false
        )

        // The old layerId is reused, so the preview view and list entry keep their identity.
        val newLayerItem = createImageItem(c, aspectRatio, layerItem.layerId) ?: return

        // Position and rotation come from the old layer, while the size comes from the new item.
        val transform = layerItem.transformInfo.copy(
            imageWidth = newLayerItem.transformInfo.imageWidth,
            imageHeight = newLayerItem.transformInfo.imageHeight
        )

        // The auto-light and enhanced flags and URIs are cleared, and hasRemoveBg is set to true
        // for the new picture.
        val item = layerItem.copy(
            uri = newLayerItem.uri,
            title = newLayerItem.title,
            transformInfo = transform,
            hasRemoveBg = true,
            isAutoLightOn = false,
            autoLightUri = null,
            isEnhanced = false,
            enhancedUri = null
        )
        // Recorded as an UPDATE against the old item, and the layer is highlighted by default.
        updateLayerOnEditor(layerItem, item, true)
    }

    internal fun applyResize(result: ResizeActivity.ResizeResult) {
        // The editing menus are closed before the resize result is applied.
        hideEditingMenus()
        G_2.y(lifecycleScope, null, null, ApplyResizeTask(this, result, null), 3)
    }

    internal fun duplicateLayer(item: LayerItem) {
        // Layers without a preview transform are not duplicated.
        val transform = getLayerTransformInfo(item.layerId) ?: return
        // Each copy sits 0.05 away from the source's current center on both axes, so repeated
        // duplicates step diagonally.
        val newTransform = transform.copy(
            centerX = transform.centerX + 0.05f,
            centerY = transform.centerY + 0.05f
        )
        // Only image and text layers can be copied; any other type, such as the background,
        // returns without change. View.generateViewId gives the copy an id that differs from the
        // other ids it hands out.
        val newItem = when(item) {
            is EditorMenuImageItem -> item.copy(
                uri = item.uri,
                title = item.title,
                layerId = View.generateViewId(),
                transformInfo = newTransform
            )
            is EditorMenuTextItem -> item.copy(
                layerId = View.generateViewId(),
                textItem = item.textItem,
                transformInfo = newTransform
            )
            else -> return
        }

        // Added with addLayer's defaults, so it is recorded in history and selected.
        addLayer(newItem)
    }

    internal fun handleIntentExtras() {
        // The loading thumbnail is hidden and the editing UI is revealed.
        binding.mainImageView.visibility = View.GONE
        binding.menuMain.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.VISIBLE

        // When both extras are true, the background-selected flag wins and the stock tab is not
        // opened.
        if (intent.getBooleanExtra("ARG_BACKGROUND_SELECTED", false)) {
            selectLayer(previewView.backgroundId, true)
        } else if (intent.getBooleanExtra("ARG_BACKGROUND_STOCK_OPEN", false)) {
            selectLayer(previewView.backgroundId, true)
            showInsertLayerSheet(InsertLayerTab.STOCK)
        }
    }

    internal fun onLayerClicked(view: View) {
        val id = view.id
        // Update preview selection
        previewView.clearSelection()
        val preview = previewView
        val v = preview.layerContainerView.findViewById<View>(id)
        if (v != null) {
            v.isSelected = true
            preview.multiTouchListener.targetView = v
            preview.updateControls(v)
            preview.setTransformMode(v, preview.transformMode)
        }

        // If the view has no matching layer, the selection still changes but no editor opens.
        val layerItem = findLayerById(view.id) ?: return

        // A text layer opens the text dialog for editing. An image layer opens the replace sheet,
        // and the background opens the insert sheet on the gallery tab.
        when(layerItem) {
            is EditorMenuTextItem -> {
                showAddTextDialog(layerItem)
            }
            is EditorMenuImageItem -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", bundle)
                showReplaceImageSheet(layerItem)
            }
            is EditorMenuBackgroundItem -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", bundle)
                showInsertLayerSheet(InsertLayerTab.GALLERY)
            }
        }
    }

    internal fun onDoneClicked() {
        val bundle = Bundle()
        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DONE", bundle)
        // Done closes any editing menu and brings back the layer menu.
        hideEditingMenus()
    }

    internal fun setMenuVisibility(
        isShowLayerMenu: Boolean = false,
        isShowEditImageMenu: Boolean = false,
        isShowBackgroundMenu: Boolean = false,
        isShowTextMenu: Boolean = false,
        isShowLayerListMenu: Boolean = false
    ) {
        // Every submenu is hidden first, since all of its flags default to false.
        setSubMenuVisibility()
        if (binding.editImageMenu.visibility == View.VISIBLE && !isShowEditImageMenu) {
            binding.editImageMenu.visibility = View.GONE
        }
        if (binding.backgroundMenu.visibility == View.VISIBLE && !isShowBackgroundMenu) {
            binding.backgroundMenu.visibility = View.GONE
        }
        if (binding.textMenu.visibility == View.VISIBLE && !isShowTextMenu) {
            binding.textMenu.visibility = View.GONE
        }
        if (binding.layerListView.visibility == View.VISIBLE && !isShowLayerListMenu) {
            binding.layerListView.visibility = View.GONE
        }
        binding.layerMenu.visibility = if (isShowLayerMenu) View.VISIBLE else View.GONE
        binding.editImageMenu.visibility = if (isShowEditImageMenu) View.VISIBLE else View.GONE
        binding.textMenu.visibility = if (isShowTextMenu) View.VISIBLE else View.GONE
        binding.backgroundMenu.visibility = if (isShowBackgroundMenu) View.VISIBLE else View.GONE
        binding.layerListView.visibility = if (isShowLayerListMenu) View.VISIBLE else View.GONE

        // The menu height comes from one dimension resource when the layer menu shows and from
        // another otherwise.
        val heightRes = if (isShowLayerMenu) 2131166100 else 2131166101
        val menuLayout = binding.menuMain
        val targetHeight = resources.getDimensionPixelSize(heightRes)
        val collapsed = !isShowLayerMenu
        // The height animation is started only when the target height or the collapsed state
        // actually changes, so repeated calls with the same menu do not restart it.
        if (menuLayout.targetHeight != targetHeight || menuLayout.collapsed != collapsed) {
            G_2.y(
                com.bumptech.glide.e_2.w(menuLayout),
                null,
                null,
                AnimateMenuHeightTask(menuLayout, targetHeight, collapsed, null),
                3
            )
        }
    }

    /**
     * Each flag defaults to false, so a call with no arguments hides all four submenus, and a call
     * with one flag shows just that submenu.
     */
    private fun setSubMenuVisibility(
        isShowShadowMenu: Boolean = false,
        isShowOutlineMenu: Boolean = false,
        isShowTransformMenu: Boolean = false,
        isShowAdjustMenu: Boolean = false
    ) {
        binding.shadowMenu.visibility = if (isShowShadowMenu) View.VISIBLE else View.GONE
        binding.outlineMenu.visibility = if (isShowOutlineMenu) View.VISIBLE else View.GONE
        binding.transformMenu.visibility = if (isShowTransformMenu) View.VISIBLE else View.GONE
        binding.adjustMenu.visibility = if (isShowAdjustMenu) View.VISIBLE else View.GONE
    }

    internal fun hideEditingMenus() {
        // The preview selection is cleared before the layer menu becomes the only visible menu.
        previewView.clearSelection()
        setMenuVisibility(isShowLayerMenu = true)
    }

    internal fun removeLayer(item: LayerItem, isAddHistory: Boolean) {
        if (isAddHistory) {
            // The transform and the list index are captured before anything is removed, since
            // neither can be read once the view and entry are gone. If history is requested but
            // the preview has no transform, nothing is removed at all.
            val transform = getLayerTransformInfo(item.layerId) ?: return
            val index = layerItemController.indexOf(item)
            pushUndoState(
                createUndoRedoState(
                    item.copyLayer(transformInfo = transform),
                    LayerAction.REMOVE,
                    removeIndex = index
                )
            )
        }
        // The list entry goes first, then the first child view with the layer's id, and the
        // preview is told that its layers changed.
        layerItemController.removeLayer(item)
        val preview = previewView
        val layerId = item.layerId
        val layerContainerView = preview.layerContainerView
        val layerView = layerContainerView.children.firstOrNull { it.id == layerId }
        if (layerView != null) {
            layerContainerView.removeView(layerView)
        }
        preview.onLayersChanged()
        // The menus return to the layer menu after every removal.
        hideEditingMenus()
    }

    internal fun onLayerMenuAction(view: View, item: LayerItem) {
        // Matched on the id of the tapped view. Two ids lead to lock and two to delete, and an
        // unmatched id does nothing.
        when (view.id) {
            2131362008 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_OUTLINE", bundle)
                val outlineMenu = binding.outlineMenu
                // The outline menu is reset to None and scrolled to the top before it shows the
                // item, so no state from the previous layer remains.
                outlineMenu.currentOutline = LayerOutline.None
                outlineMenu.binding.scrollView.smoothScrollTo(0, 0)
                binding.outlineMenu.setItem(item)
                setSubMenuVisibility(isShowOutlineMenu = true)
            }

            2131362010 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_RESET", bundle)
                // A locked layer is never reset.
                if (item.isLocked) return
                val hasNoShadow = isEmptyShadow(item.shadow)
                // Nothing to reset when shadow, outline and auto light are already off
                if (hasNoShadow && com.bumptech.glide.f_2.d0(item.outline)) {
                    val imageItem = item as? EditorMenuImageItem
                    if (!isTrue(imageItem?.isAutoLightOn) && !item.isLocked) return
                }
                val currentItem = findLayerById(item.layerId)
                // The reset unlocks the layer, shows it, and clears the shadow, outline and auto
                // light. It is recorded as an UPDATE and the layer is highlighted.
                val newItem = currentItem?.copyLayer(
                    isLocked = false,
                    isShow = true,
                    shadow = LayerShadow.None,
                    outline = LayerOutline.None,
                    isAutoLightOn = false
                ) ?: return
                updateLayerOnEditor(currentItem, newItem, true, true)
            }

            2131362014 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_SHADOW", bundle)
                val shadowMenu = binding.shadowMenu
                // The shadow menu is reset and scrolled to the top before it shows the item.
                shadowMenu.currentShadow = LayerShadow.None
                shadowMenu.binding.scrollView.smoothScrollTo(0, 0)
                binding.shadowMenu.setItem(item)
                setSubMenuVisibility(isShowShadowMenu = true)
            }

            2131362335 -> {
                toggleLayerVisibility(item)
            }

            2131362517,
            2131362874 -> {
                toggleLayerLock(item)
            }

            2131362871,
            2131362875 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", bundle)
                // Deletion is always recorded in history from this menu.
                removeLayer(item, true)
            }

            2131362872 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DUPLICATE", bundle)
                duplicateLayer(item)
            }

            2131362877 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_TRANSFORM", bundle)
                val transformInfo = getLayerTransformInfo(item.layerId) ?: return
                binding.transformMenu.binding.root.scrollTo(0, 0)
                // The menu receives a copy carrying the current transform in template units. A
                // layer without a transform opens nothing.
                binding.transformMenu.setItem(item.copyLayer(transformInfo = transformInfo))
                setSubMenuVisibility(isShowTransformMenu = true)
                val preview = binding.layerPreview
                val currentView = preview.currentView ?: return
                // The preview enters transform mode only when it has a current view; the submenu
                // is shown either way.
                preview.setTransformMode(currentView, true)
            }
        }
    }

    internal fun toggleLayerLock(item: LayerItem) {
        val isLocked = item.isLocked
        // The logged status is the lock state before it is flipped.
        val status = if (isLocked) "ON" else "OFF"
        val bundle = com.bumptech.glide.c_2.j("layer_lock_status" to status)
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_LOCK_LAYER", bundle)
        // The lock is flipped and recorded as LOCK_UNLOCK.
        updateLayerProperties(
            layerId = item.layerId,
            isLocked = !item.isLocked,
            action = LayerAction.LOCK_UNLOCK
        )
    }

    internal fun toggleLayerVisibility(item: LayerItem) {
        val isShow = item.isShow
        // The logged status is the visibility before it is flipped.
        val status = if (isShow) "ON" else "OFF"
        val bundle = com.bumptech.glide.c_2.j("layer_hide_status" to status)
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_HIDE_LAYER", bundle)
        updateLayerProperties(
            layerId = item.layerId,
            isShow = !item.isShow,
            action = LayerAction.VISIBILITY
        )
    }

    /**
     * Any new edit clears the redo stack, so undone states can no longer be redone once a
     * different change is made.
     */
    internal fun pushUndoState(state: UndoRedoLayerState) {
        val undoRedoStack = viewModel.undoRedoStack
        undoRedoStack.undoStack.add(state)
        undoRedoStack.redoStack.clear()
        updateUndoRedoButtons()
    }

    internal fun updateNavigation() {
        val preview = previewView
        // The layer ids are taken from layerItems after passing through Rb.n_2.B0, and the preview
        // is reordered to that id order.
        preview.reorderLayers(Rb.n_2.B0(layerItems).map { it.layerId })
    }

    internal fun updateUndoRedoButtons() {
        // Each button is enabled exactly when its stack has something to apply.
        binding.buttonUndo.isEnabled = !viewModel.undoRedoStack.undoItems().isEmpty()
        binding.buttonRedo.isEnabled = !viewModel.undoRedoStack.redoStack.isEmpty()
    }

    internal fun showPremiumDialog() {
        // The dialog opens only while the activity is at least STARTED, as with
        // showInsertLayerSheet.
        if (this.lifecycle.currentState >= Lifecycle.State.STARTED) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val onResult = LayerEditorCallback(this, 16)
            val dialog: DialogFragment = PremiumDialogFragment()
            // The premium result reaches callback 16 through FragmentResultAdapter, the same
            // callback that imagePickerLauncher uses.
            fragmentManager.setFragmentResultListener("premium_result", this, FragmentResultAdapter(onResult, 23))
            dialog.show(fragmentManager, null)
        }
    }

    override fun onBackPressed() {
        backPressedEvent(editorAnalytics).log()
        // Back leaves the editor only while the layer menu is showing; otherwise it just closes
        // the editing menus.
        if (binding.layerMenu.visibility == View.VISIBLE) {
            val editorViewModel = viewModel
            val savedLayerIds = editorViewModel.savedLayerIds
            val undoRedoStack = editorViewModel.undoRedoStack
            // Unsaved changes need a non-empty undo stack as well as the Rb.n_2.h0 check comparing
            // savedLayerIds with the current items. For example, with nothing undoable the editor
            // simply finishes.
            val hasUnsavedChanges = !Rb.n_2.h0(savedLayerIds, undoRedoStack.currentItems()) &&
                !undoRedoStack.undoItems().isEmpty()
            if (hasUnsavedChanges) {
                val title = getString(2132018378)
                val message = getString(2132018377)
                val secondButtonText = getString(2132017512)
                val firstButtonText = getString(2132017434)
                // When there are unsaved changes, confirming runs LayerEditorAction index 1 and
                // the other button does nothing.
                showConfirmDialog(
                    title,
                    message,
                    firstButtonText,
                    secondButtonText,
                    { LayerEditorAction(this, 1).invoke() },
                    NoOpAction(5)
                )
                return
            }
            finish()
            return
        }
        hideEditingMenus()
    }

    // What the editor's callback and task classes (app.editor.callbacks, layereditor) reach, under
    // the names they use.

    /** [addLayer] with its other defaults: at the top of the list, recorded in history and selected unless told otherwise. */
    internal fun addLayerDefaults(
        item: LayerItem,
        withHistory: Boolean = true,
        autoSelect: Boolean = true,
        position: Int? = null,
    ) = addLayer(item, withHistory, autoSelect, position)

    /** The template has finished loading: the editor is ready, its loading state ends and the preview follows the layer list. */
    internal fun markEditorReady() {
        // The state turns READY first, then the loading state ends, and finally the preview is
        // reordered to match the list.
        editorState.value = EditorState.READY
        viewModel.endLoading()
        syncLayerOrder()
    }

    /** Pro users have nothing to unlock: the unlock button shows only without Pro. */
    internal fun updateProState(isPro: Boolean) {
        // This method and updateProPresetViewVisibility both set the unlock button, so whichever
        // runs last decides.
        binding.unlockButton.visibility = if (isPro) View.GONE else View.VISIBLE
    }

    /**
     * Applies the view model's newest auto-light picture: the layer it was made for turns auto
     * light on with that picture, and its image menu shows the auto-light slider.
     */
    internal fun updateLayerState(state: Any?) {
        // Any state that is not an AutoLightLayer is ignored.
        val result = state as? LayerEditorViewModel.AutoLightLayer ?: return
        // The type check keeps showImageMenu's unchecked cast from failing.
        if (findLayerById(result.layerId) !is EditorMenuImageItem) return
        showImageMenu(
            layerId = result.layerId,
            isAutoLightOn = true,
            selectedImageUri = result.uri,
            action = LayerAction.AUTO_LIGHT,
        )
    }

    /** Shows the unlock offer for the premium presets while they are locked. */
    internal fun updateProPresetViewVisibility(visible: Boolean) {
        binding.unlockButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The editor's view model, as the layer loaders call for it. */
    override fun getViewModel2(): LayerEditorViewModel = viewModel

    /** The layer preview, as the template loaders call for it. */
    fun getLayerPreview(): EditorPreviewView = previewView

    /** The layer preview. */
    internal val layerPreview: EditorPreviewView
        get() = previewView

    /** Generates backgrounds for the template (from Koin, in this activity's view model store). */
    internal val toolViewModel: Lazy<ToolViewModel> = viewModel<ToolViewModel>()

    /** The editor's view model. */
    internal val viewModel2: LayerEditorViewModel
        get() = viewModel

    /** The background replacement still running, if any; a new replacement cancels it first. */
    internal var pendingJob: B0_2?
        get() = job
        set(value) {
            // Writes the backing field job, which is shared with the getter.
            job = value
        }

    /** A premium item's action parked while the premium dialog is shown; it runs once a plan is bought. */
    internal var contentLoader: (() -> Unit)? = null

    /**
     * The premium plan screen; when it returns, the parked premium action runs if a plan is now
     * active and is dropped otherwise (the premium result callback decides).
     */
    internal val imagePickerLauncher = registerForActivityResult(Z_2(2)) {
        // The launcher's result is not read; only AppPreferences.isBillingSupported() is passed to
        // callback 16.
        LayerEditorCallback(this, 16).invoke(AppPreferences.isBillingSupported())
    }

    /**
     * Same arguments as removeLayer, passed through unchanged.
     */
    internal fun removeLayer2(item: LayerItem, isAddHistory: Boolean) = removeLayer(item, isAddHistory)

    /** Shows [newItem] in place of [oldItem], recording the change when [addHistory] is set. */
    internal fun commitLayerChange(
        oldItem: LayerItem? = null,
        newItem: LayerItem,
        addHistory: Boolean,
        highlight: Boolean = true,
    ) = updateLayerOnEditor(oldItem, newItem, addHistory, highlight)

    /** A preview transform in template units. */
    internal fun scaleToAspectRatio(info: LayerTransformInfo): LayerTransformInfo = scaleToTemplate(info)

    /** Puts the preview's layers in the order of the layer list. */
    internal fun syncLayerOrder() = updateNavigation()

    /** Opens the add-text dialog, for [item] or for a new text layer. */
    internal fun showTextEditorDefaults(item: EditorMenuTextItem? = null) = showAddTextDialog(item)

    /** Opens the resize screen on the current composition. */
    internal fun resizeEditor() {
        // launchResize runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch { launchResize() }
    }

    /** Done: the composition is rendered, saved and handed back to the caller. */
    override fun setupEditor() {
        lifecycleScope.launch { RemoveBackgroundResultTask(this@LayerEditorActivity) }
    }

    /** A failed request reported by one of the editor's sheets. */
    internal fun onExport(message: ExportHolder) {
        // A network failure gets the internet error dialog, and any other ExportHolder gets the
        // API error dialog.
        if (message is app.export.ExportNetworkFailure) showInternetErrorDialog() else showApiErrorDialog()
    }

    /**
     * The static bridges ignore their trailing defaults argument. showTextEditorDefaults and
     * applyLayerUpdateDefaults therefore always use the instance method's own defaults for the
     * arguments they leave out, while the others forward every value. newIntent puts the template
     * under "data", along with "isLoadSticker" and "isPro".
     */
    companion object {
        const val zero = 0

        /** updateLayerProperties with its defaults: the omitted arguments arrive as null, their default. */
        @JvmStatic
        internal fun updateLayerProperties(
            activity: LayerEditorActivity,
            layerId: Int,
            isLocked: Boolean?,
            isShow: Boolean?,
            shadow: LayerShadow?,
            outline: LayerOutline?,
            transformInfo: LayerTransformInfo?,
            filters: List<*>?,
            action: LayerAction?,
            isAutoLightOn: Boolean?,
            uri: Uri?,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = activity.updateLayerProperties(layerId, isLocked, isShow, shadow, outline, transformInfo, filters, action, isAutoLightOn, uri)

        /** showAddTextDialog for [item] with the dialog's other defaults. */
        @JvmStatic
        internal fun showTextEditorDefaults(
            activity: LayerEditorActivity,
            item: EditorMenuTextItem?,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = activity.showAddTextDialog(item)

        /** updateLayerOnEditor with the layer highlighted (its default). */
        @JvmStatic
        internal fun applyLayerUpdateDefaults(
            activity: LayerEditorActivity,
            oldItem: LayerItem?,
            newItem: LayerItem,
            addHistory: Boolean,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = activity.updateLayerOnEditor(oldItem, newItem, addHistory)

        /** showImageMenu with the given history action (null records nothing). */
        @JvmStatic
        internal fun showImageMenuDefaults(
            activity: LayerEditorActivity,
            layerId: Int,
            isAutoLightOn: Boolean,
            selectedImageUri: Uri?,
            action: LayerAction?,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = activity.showImageMenu(layerId, isAutoLightOn, selectedImageUri, action)

        /** Opens the layer editor on [template] (extra "data"). */
        @JvmStatic
        fun newIntent(
            context: android.content.Context,
            template: Template,
            isLoadSticker: Boolean,
            isPro: Boolean,
        ): android.content.Intent = android.content.Intent(context, LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("isLoadSticker", isLoadSticker)
            .putExtra("isPro", isPro)
    }
}
