/*
 * Hosts the passport photo preview editor. It sizes the preview frame to the template, hands the
 * removed-background data to the view model, and wires the sliders, buttons and touch handling to
 * view model calls. View model flows drive the screen back: the mode flag swaps the adjust menu
 * between the transform and light lists, and each preview bitmap goes into the background view. A
 * menu pick reaches onAdjustItemSelected through the controller callback, and an AdjustValueError
 * clears that pick again.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import appcontext.AppContextHolder
import app.remove.premium.BaseActivity
import com.bumptech.glide.c_2
import adapters.SnapSliderChangeListenerAdapter
import app.editor.bindings.PassportPreviewBinding
import extensions.launchInLifecycle
import filter.AutoLightFilter
import filter.TransformFilter
import app.gesture.ViewTouchHandler
import app.norvitra.removebg.PreviewClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences
import previewmodel.AdjustValueError
import previewmodel.PassportOpacityController
import app.billing.RemoteConfig
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuType
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import state.ExportHolder
import touch.TouchGestureDetector
import ui.SystemBarUtils
import utils.orFalse

class NorviTraEditorPreviewActivity : BaseActivity() {
    override val viewModel: PassportOpacityController by viewModel()
    /**
     * Built without locking on first access, which happens in onCreate at
     * setContentView(binding.root).
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { PassportPreviewBinding.inflate(layoutInflater) }
    /**
     * Each of the three transform entries gets its own TransformFilter instance and differs only
     * by id and menu type.
     */
    val transformItems = listOf(
        FilterItem(
            id = "rotate",
            filter = TransformFilter(),
            menuType = AdjustMenuType.ROTATE,
            min = -180f,
            max = 180f
        ),
        FilterItem(
            id = "flip_vertical",
            filter = TransformFilter(),
            menuType = AdjustMenuType.FLIP_VERTICAL,
            min = -180f,
            max = 180f
        ),
        FilterItem(
            id = "flip_horizontal",
            filter = TransformFilter(),
            menuType = AdjustMenuType.FLIP_HORIZONTAL,
            min = -180f,
            max = 180f
        )
    )
    /**
     * The light mode list has a single entry, starting at 0 with a default of 100.
     */
    val lightItems = listOf(
        FilterItem(
            id = "auto_light",
            filter = AutoLightFilter(),
            menuType = AdjustMenuType.AUTO_LIGHT,
            min = 0f,
            default = 100f,
        )
    )
    val adjustMenuController by lazy {
        // Deselecting passes null through, so the view model also hears when no item is picked.
        AdjustMenuEpoxyController(this) { filterItem ->
            viewModel.onAdjustItemSelected(filterItem)
        }
    }


    /** The adjust menu's controller, under the name the opacity slider reads the picked item by. */
    val adjustController: AdjustMenuEpoxyController get() = adjustMenuController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.setStatusBarColor(this, 2131099817, true)
        setContentView(binding.root)

        // Both extras are asserted non-null, so opening this screen without KEY_TEMPLATE or
        // KEY_REMOVE_DATA throws NullPointerException.
        val template = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
        binding.previewContainer.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // A 35 by 45 template gives the ratio "35:45", so the container keeps the template's
            // shape; assigning layoutParams back makes the view apply the change.
            params.dimensionRatio = "${template.width}:${template.height}"
            layoutParams = params
        }

        viewModel.setRemovedImageData(
            intent.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA")!!
        )

        // logs
        val bundle = Bundle()
        // The launch event is logged with an empty parameter bundle.
        AnalyticsHolder.getAnalytics().logEvent("PASSPORT_MAKER_PREVIEW_RESULT_LAUNCH", bundle)
    }

    override fun handleFatalError(errorState: ExportHolder) {
        when (errorState) {
            is AdjustValueError -> {
                // Clearing the pick also calls onAdjustItemSelected(null) through the controller
                // callback, and then the slider's current value is sent again.
                adjustMenuController.clearCurrentSelected()
                viewModel.updateAdjustValue(binding.slider.value.toInt())
            }

            else -> super.handleFatalError(errorState)
        }
    }

    override fun handleNewError(errorState: ExportHolder) {
        // Unlike the fatal path, only the pick is cleared and the slider value is not resent.
        if (errorState is AdjustValueError) {
            adjustMenuController.clearCurrentSelected()
        }
    }

    override fun handleInitData() {
        // Switching mode replaces the menu items but leaves any selected item as it was.
        viewModel.isTransformMode.launchInLifecycle(this) { isTransform ->
            adjustMenuController.items = if (isTransform) transformItems else lightItems
        }
        viewModel.previewImage.launchInLifecycle(this) { bitmap ->
            binding.background.setImageBitmap(bitmap)
        }
    }

    override fun initViews() {
        binding.adjustHorizontalList.setController(adjustMenuController)
        // The float is truncated to an Int, so 42.7 sends 42.
        binding.slider.addOnChangeListener { _, value, _ ->
            viewModel.updateAdjustValue(value.toInt())
        }

        binding.opacitySlider.addOnChangeListener(SnapSliderChangeListenerAdapter(this, 4))

        val touchHandler = ViewTouchHandler(this, TouchGestureDetector())
        binding.background.setOnTouchListener(touchHandler)
        c_2.M(binding.btnBack) { finish() }
        // A new PreviewClickListener is built on every tap and invoked with the tapped view.
        binding.btnNext.setOnClickListener { PreviewClickListener(this, 0).invoke(it) }

        c_2.M(binding.btnSwitchMode) {
            viewModel.switchMode()
        }

        binding.btnCompare.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowOriginalImage(isChecked)
        }
        c_2.M(binding.tooltip) {
            binding.tooltip.visibility = View.GONE
        }

        // The tooltip shows whenever this preference is false or unset; a tap on it only hides the
        // view.
        val isUsedPreviewTooltip =
            AppPreferences.getBoolean(
                AppContextHolder.getContext(),
                "KEY_EDITOR_PREVIEW_TOOL_TIP",
                false
            )
        if (!isUsedPreviewTooltip) binding.tooltip.visibility = View.VISIBLE
        val config = RemoteConfig.norviTraPreviewConfig
        // The guideline is visible only when showGuideline resolves to true, and gone otherwise.
        binding.showGuideline.visibility =
            if (config.showGuideline.orFalse()) View.VISIBLE else View.GONE
    }


    companion object {
        /** The adjust mode the preview opens in. */
        const val DEFAULT_MODE = 0
    }
}
