/*
 * Runs the collage editing screen. onCreate inflates the layout, hooks every menu, banner and
 * canvas view to a numbered listener object, and starts lifecycle-bound collectors tied to this
 * activity. updateUi and updateUndoRedo write collage state and undo or redo availability into
 * those views. binding and viewStubController are lateinit and assigned only in onCreate, so
 * nothing may touch them earlier.
 */
package ixvelio.app.remove.screen.minebex

import A.FactoryLambda
import Be.NoArgCallback
import Ne.AdjustStateCollector
import Ne.BackgroundStateCollector
import Ne.BorderStateCollector
import Ne.CollageResultCallback
import Ne.CollageViewModel
import Ne.DependencyProvider
import Ne.FilterStateCollector
import Ne.LayoutStateCollector
import Ne.LazyComponentFactory
import Ne.LoadingStateCollector
import Ne.MineBexClickListener
import Ne.MineBexMenuListener
import Ne.ProBannerStateCollector
import Ne.SaveCollageImageJob
import Ne.SaveStateCollector
import Ne.SubMenuStateCollector
import Od.BaseActivity
import Pd.ScaleType
import Pd.ViewStubLazy
import Ud.ImageLoader
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Z_2
import androidx.lifecycle.lifecycleScope
import g5.launchInLifecycle
import kotlinx.coroutines.launch
import n8.AnalyticsHolder

class MineBexActivity : BaseActivity() {
    lateinit var binding: ImageLoader
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads;
     * the factory's result is cast, and a wrong type would throw ClassCastException here.
     */
    override val viewModel: CollageViewModel by lazy(LazyThreadSafetyMode.NONE) { FactoryLambda(this, 27).invoke() as CollageViewModel }

    /** The saved-image dialog on screen (see showSaveImageDialog); its share action closes it. */
    val dialog: app.rating.ModelBinder? get() = saveImageDialog
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewStubController: ViewStubLazy

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. The two launchers share the contract and callback class and differ
     * only in the callback index, 0 versus 1.
     */
    val pickOneLauncher =
        registerForActivityResult(Z_2(2), CollageResultCallback(this, 0))

    val pickManyLauncher =
        registerForActivityResult(Z_2(2), CollageResultCallback(this, 1))

    private val component by lazy(LazyComponentFactory(this, 0))

    /** Sends this screen's processed picks on (the collage's own picker results). */
    val viewModelProvider: Lazy<Te.PickerRouter> = lazy(LazyThreadSafetyMode.NONE) { Te.PickerRouter(this, viewModel, false, null) }

    /**
     * The job runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun loadData() {
        lifecycleScope.launch(block = SaveCollageImageJob(this, null))
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        // Must come first: every later line in onCreate reads binding.
        binding = ImageLoader.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        a_2.P(binding.topAppBar)

        binding.topAppBar.setSaveCount(null)
        // Each listener target gets a MineBexMenuListener or MineBexClickListener with its own
        // index; the menu listener indices 0 through 11 each appear exactly once in this method.
        binding.topAppBar.setOnClicksListener(MineBexMenuListener(this, 11))
        binding.canvasContainer.setOnClickListener(MineBexClickListener(this, 0))

        binding.canvasView.setCallbacks(MineBexMenuListener(this, 8))
        binding.proPresetBanner.setUnlockButtonClickListener(MineBexClickListener(this, 2))

        binding.mainMenu.getLayoutMenu().setCallbacks(MineBexMenuListener(this, 2))
        binding.mainMenu.getBorderMenu().setCallbacks(MineBexMenuListener(this, 3))
        binding.mainMenu.getBackgroundMenu().setCallbacks(MineBexMenuListener(this, 4))
        binding.mainMenu.getAdjustMenu().setAdjustListener(MineBexMenuListener(this, 5))
        binding.mainMenu.getFilterMenu().setCallbacks(MineBexMenuListener(this, 6))

        binding.subMenu.setCallbacks(MineBexMenuListener(this, 7))
        binding.adjustSubMenu.getAdjustMenuView().setAdjustListener(MineBexMenuListener(this, 0))
        binding.adjustSubMenu.getBottomBarView().setCallbacks(MineBexMenuListener(this, 1))
        binding.filterSubMenu.getFilterMenuView().setCallbacks(MineBexMenuListener(this, 9))
        binding.filterSubMenu.getBottomBarView().setCallbacks(MineBexMenuListener(this, 10))

        // Built after binding exists because it takes binding.viewStub, and it shares the
        // activity's lifecycleScope.
        viewStubController = ViewStubLazy(
            binding.viewStub,
            DependencyProvider(this, 0),
            ScaleType.TOP,
            false,
            NoArgCallback(23),
            lifecycleScope,
            false
        )

        a_2.O(binding.bottomContainer, 0f)

        // Each collector is launched through launchInLifecycle with this activity.
        launchInLifecycle(LayoutStateCollector(this, null))
        launchInLifecycle(BorderStateCollector(this, null))
        launchInLifecycle(BackgroundStateCollector(this, null))
        launchInLifecycle(FilterStateCollector(this, null))
        launchInLifecycle(AdjustStateCollector(this, null))
        launchInLifecycle(SubMenuStateCollector(this, null))
        launchInLifecycle(ProBannerStateCollector(this, null))
        launchInLifecycle(LoadingStateCollector(this, null))
        launchInLifecycle(SaveStateCollector(this, null))
        launchInLifecycle { minebex.collectPickupImage(this@MineBexActivity) }
        // Logged with an empty Bundle on every onCreate, so a recreated activity logs the event
        // again.
        AnalyticsHolder.getAnalytics().logEvent("COLLAGE_LAUNCH", Bundle())
    }


    /** Shows the collage state: canvas background, cell transforms, border, ratio (the canvas's shape) and template. */
    fun updateUi(state: minebex.CollageUiState) {
        binding.canvasView.setBackground(state.background)
        binding.canvasView.setTransforms(state.transforms)
        binding.canvasView.setBorderSize(state.borderWidth)
        binding.canvasView.setCornerRadius(state.cornerRadius)
        // The collage-wide filter and adjustments (none: no LUT, no values) go to the cells without their own.
        binding.canvasView.applyAdjustment(state.filterState ?: app.editor.FilterState(null, 0f, null), state.adjustState ?: ixvelio.app.remove.screen.editor.adjustment.AdjustState("", emptyMap()))
        // The canvas takes the chosen ratio's shape, as large as its frame allows.
        (binding.canvasView.parent as android.view.View).doOnLayout { frame ->
            val ratio = state.selectedRatio
            // The scale is the smaller of the two fits, so the canvas keeps the ratio and stays
            // inside the frame. For example, a 1080×1500 frame with a 4:5 ratio gives min(270,
            // 300) = 270, which is 1080×1350.
            val scale = minOf(frame.width / ratio.width.toFloat(), frame.height / ratio.height.toFloat())
            val (width, height) = (ratio.width * scale).toInt() to (ratio.height * scale).toInt()
            // Layout params change only when the size differs, because updateLayoutParams requests
            // another layout and would otherwise trigger needless passes.
            if (binding.canvasView.width != width || binding.canvasView.height != height) binding.canvasView.updateLayoutParams { this.width = width; this.height = height }
        }
        // Keeps the layout menu's highlighted ratio and template in step with the state just
        // drawn.
        val layoutMenu = binding.mainMenu.getLayoutMenu()
        layoutMenu.setSelectedRatioItem(state.selectedRatio)
        layoutMenu.setSelectedTemplate(state.selectedTemplate)
    }

    /** The app bar's undo and redo buttons follow the edit history. */
    fun updateUndoRedo(flags: minebex.UndoRedoFlags) {
        binding.topAppBar.setUndoButtonEnabled(flags.canUndo)
        binding.topAppBar.setRedoButtonEnabled(flags.canRedo)
    }
}
