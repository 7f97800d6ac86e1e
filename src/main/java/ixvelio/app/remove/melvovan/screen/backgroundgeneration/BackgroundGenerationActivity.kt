/*
 * Hosts the background generation screen. It reads the RemovedImageData passed under the "data"
 * extra, gives it to the view model and asks it to load. The resulting template categories are
 * then shown in an Epoxy grid through BackgroundGenerationController. Category updates flow from
 * viewModel.templateCategories into the controller and start generation, while the
 * billing-supported flag from the data store sets the controller's pro state. Template taps, both
 * buttons and the generate-more tile go to small callback classes that hold this activity, so they
 * rely on its viewModel, controller and generationJob being reachable from outside.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import app.remove.premium.BaseActivity
import app.editor.bindings.BackgroundGenerationBinding
import extensions.isImagePath
import extensions.observe
import extensions.observeAtLeast
import extensions.onClick
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.billingSupportedFlow
import app.passport.ui.PremiumPlanNavigator
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import state.ExportHolder
import app.common.ViewUtils

class BackgroundGenerationActivity : BaseActivity() {

    /**
     * Holds the running generation coroutine so that a later category update can cancel it before
     * starting another; BackgroundGenerationActivityCallback_Button is the one that writes it.
     */
    var generationJob: Job? = null
    /**
     * No locking is used, so the binding must only be read on the main thread; it is first created
     * when onCreate sets the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BackgroundGenerationBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModel<BackgroundGenerationViewModel>()
    val controller by lazy {
        BackgroundGenerationController().apply {
            callback = BackgroundTemplateClick(this@BackgroundGenerationActivity)
        }
    }
    /**
     * Registered while the activity is being constructed, as activity result launchers must be
     * before the activity is started; the result goes to ResizeResultListener.onActivityResult.
     */
    private val resizeLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResizeResultListener(this)
        )

    fun launchPicker() {
        // A request arriving when the activity is below STARTED is dropped instead of opening the
        // premium plan screen.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val intent = PremiumPlanNavigator.createIntent(
                this,
                "snap_bg_background_generation"
            )
            resizeLauncher.launch(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The non-null assertion means starting this screen without a RemovedImageData under
        // "data" crashes at once; the data is stored before loadData is called.
        val removedImageData = intent.getParcelableExtra<RemovedImageData>("data")!!
        viewModel.removedImageData = removedImageData
        viewModel.loadData()
    }

    override fun onDestroy() {
        // Detaching the adapter and clearing the recycled view pool drops the item views the list
        // still holds before the activity is destroyed.
        binding.recyclerView.adapter = null
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.setRecycledViewPool(null)
        super.onDestroy()
    }

    override fun handleFatalError(errorState: ExportHolder) {
        // A Finish state closes the screen; any other error drops the templates whose background
        // has an image path and publishes the rest, e.g. three templates with one image background
        // leave two.
        if (errorState is Finish) {
            finish()
            return
        }
        val appTemplates = viewModel.templates
        if (appTemplates != null) {
            val list = appTemplates
                .filterNot { isImagePath(it.background?.image?.path) }
            viewModel.setTemplates(list)
        }
    }

    override fun onInitState() {
        observe(viewModel.templateCategories, this, BackgroundGenerationActivityCallback_Button(this))
        val data = ViewUtils.getDataStore(this).data
        observeAtLeast(
            data.billingSupportedFlow(),
            this,
            Lifecycle.State.CREATED,
            BackgroundGenerationActivityCallback_MelvoVanHomeTemplateCategory(this)
        )
    }

    override fun onInitUi() {
        binding.recyclerView.setController(controller)
        binding.recyclerView.setItemSpacingDp(12)
        binding.backButton.onClick(BackgroundGenerationActivityCallback(this))
        binding.resizeButton.onClick(BackgroundGenerationActivityCallback(this))
        controller.genMoreCallback = { BackgroundGenerationAction(this, 1).invoke() }
    }

    companion object {
        /** The value the decompiled actions read before acting (the first template). */
        const val DEFAULT_INDEX = 0
    }
}
