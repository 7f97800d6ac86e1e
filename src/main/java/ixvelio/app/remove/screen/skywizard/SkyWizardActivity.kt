package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.remove.lambda.DispatchLambda
import app.remove.premium.BaseEditorActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import lifecycle.LifecycleExtensions

/**
 * Sky replacement screen, opened by the picker with the picked image as "input_uri" (and a sky's
 * name as "item_id"): the photo with the chosen sky over its sky mask, the sky and tone sliders;
 * Done saves the photo with its new sky and hands it on.
 */
class SkyWizardActivity : BaseEditorActivity() {

    /** Resolved through branch 12 of [DispatchLambda], in this activity's scope. */
    private val skyViewModel by lazy(LazyThreadSafetyMode.NONE, DispatchLambda(this, 12))

    override val viewModel: SkyWizardViewModel get() = skyViewModel as SkyWizardViewModel

    /** The view model under the name the screen's collectors use. */
    val viewModel2: SkyWizardViewModel get() = viewModel

    val binding: SkyWizardBinding by lazy(LazyThreadSafetyMode.NONE) { SkyWizardBinding.inflate(layoutInflater) }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar

    val backgroundController = SkyBackgroundSelectionController()

    /** A fragment shown over the editor, during which the loading dialog is not shown; none here. */
    val fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBottomBar(binding.bottomBar, R.string.sky_wizard_title)
        backgroundController.onBackgroundSelected = viewModel2::applyBackground
        binding.backgroundList.setController(backgroundController)
        binding.opacitySlider.addOnChangeListener(SkyBackgroundSliderListener(this, 0))
        binding.filterSlider.addOnChangeListener(SkyBackgroundSliderListener(this, 1))
        LifecycleExtensions.launchOnLifecycle(this) { SkyWizardRenderLauncher(this@SkyWizardActivity)() }
        LifecycleExtensions.launchOnLifecycle(this) { SkyWizardLoadingLauncher(this@SkyWizardActivity)() }
        LifecycleExtensions.launchOnLifecycle(this) { SkyWizardStyleLauncher(this@SkyWizardActivity)() }
    }

    /** Done: the photo with its sky is saved; the state's result then hands it on. */
    override fun setupEditor() = viewModel2.save()

    /** The sky screen keeps no edit history, so there are no undo and redo buttons to update. */
    fun updateUndoRedoButtons() {}
}
