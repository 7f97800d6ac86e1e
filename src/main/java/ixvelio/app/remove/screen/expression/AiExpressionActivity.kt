/*
 * Runs the AI expression editor screen: it lays out the canvas, the face picker and the style
 * list, and connects each of them to AiExpressionViewModel. Two collectors tied to the lifecycle
 * carry UI state and one-shot events from the view model back into the views. A tapped face goes
 * to selectFace, and the error view emits RegenerateEvent, which onUiEvent turns into
 * generateExpression. State is refreshed on every resume. The editor's prepare step opens the
 * premium plan screen, and setupEditor saves the result in lifecycleScope.
 */
package ixvelio.app.remove.screen.expression

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.rh.txu.KX.VNpOeI
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.editor.CompareTouchListener
import app.editor.bindings.AiExpressionBinding
import app.remove.premium.BaseEditorActivity
import editor.BaseEditorViewModel
import kotlinx.coroutines.launch
import lifecycle.LifecycleExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.passport.ui.PremiumPlanNavigator
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.screen.aihair.CloseScreenError
import ixvelio.app.remove.screen.aihair.RegenerateEvent
import ui.UiError
import ui.UiEvent

class AiExpressionActivity : BaseEditorActivity() {
    /**
     * Built on first access. NONE skips locking, so the binding must only be touched from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { AiExpressionBinding.inflate(layoutInflater) }
    override val bottomBar: EditorBottomBar get() = binding.bottomBar
    override fun getBottomPanelView(): View = binding.bottomPanel
    override fun getAnchorView(): View = binding.anchorView

    /**
     * Both controllers are Lazy holders, created when onCreate first reads their value.
     */
    val styleController = lazy { AiExpressionStyleEpoxyController() }
    val faceController = lazy { FaceEpoxyController() }

    /**
     * The premium screen's result is ignored here. Returning from it runs onResume, which calls
     * refreshState.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override val viewModel: AiExpressionViewModel by viewModel()

    /** The shared ads manager, reached on first use. */
    val adsManagerLazy: Lazy<ads.AdsManager> = lazy { ActivityDependencyProvider(this, 0).invoke() as ads.AdsManager }
    /**
     * The same instance as viewModel, exposed to JVM callers under the name
     * getExpressionViewModel.
     */
    @get:JvmName("getExpressionViewModel") val viewModel2: AiExpressionViewModel get() = viewModel
    override val editorViewModel: BaseEditorViewModel get() = viewModel2

    override fun onBackPressed() {
        // The editor exits first, and the back event is then logged with an empty bundle.
        exitEditor()
        Bundle().also {
            Firebase.analytics.logEvent("HAIR_AI__CLICK_BACK", it)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding's root must be the content view before any of its children are wired below.
        setContentView(binding.root)

        android.support.v4.media.session.a_2.P(binding.toolbar)
        binding.toolbar.setSaveButtonVisible(false)
        binding.toolbar.setBackButtonVisible(false)
        binding.toolbar.setOnClicksListener(ExpressionScreenCallbacks(this))

        // A second ExpressionScreenCallbacks instance, separate from the toolbar's.
        binding.canvas.callbacks = ExpressionScreenCallbacks(this)
        // A tapped face on the canvas becomes the face the styles apply to.
        binding.canvas.onFaceClickListener = OnFaceClickListener { face -> viewModel2.selectFace(face) }

        faceController.value.callbacks = ExpressionActivityWrapper(this)
        binding.faceList.setController(faceController.value)
        binding.faceList.setItemSpacingDp(8)
        // The face picker is only needed when more than one face was detected
        binding.faceList.visibility = if ((viewModel2.savedStateHandle.get<List<*>>("face_bounding_boxes") ?: emptyList<Any>()).size <= 1) View.GONE else View.VISIBLE

        android.support.v4.media.session.a_2.O(binding.canvasContainer, 46f)
        android.support.v4.media.session.a_2.O(binding.controlsContainer, 0f)

        styleController.value.callbacks = ExpressionNavigator(this)
        styleController.value.let { ctrl ->
            binding.styleList.apply { 
                // The layout manager is set before the controller, so the first model build uses
                // it.
                layoutManager = ScrollCenterLayoutManager(context)
                setController(ctrl) 
            }
        }

        binding.optionButton.setOnClickListener(ExpressionToolbarClickListener(this, 2))
        binding.optionsPanel.setCallbacks(com.unity3d.ads.adplayer.a_2(this, 23))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 14))

        setupBottomBar(binding.bottomBar, R.string.text_background)
        binding.actionButton.setOnClickListener(ExpressionToolbarClickListener(this, 0))
        binding.unlockBanner.setUnlockButtonClickListener(ExpressionToolbarClickListener(this, 1))
        // The error view's retry asks for the result again (handled in onUiEvent).
        binding.errorView.setOnClickListener { viewModel2.uiEvent.tryEmit(RegenerateEvent) }

        // Each collector runs in its own launch, so one blocking collect never holds up the other.
        LifecycleExtensions.launchOnLifecycle(this) { UiStateCollector(this@AiExpressionActivity).collect() }
        LifecycleExtensions.launchOnLifecycle(this) { EventCollector(this@AiExpressionActivity).collect() }

        // With no originalUri, neither the canvas nor the compare image gets a picture.
        viewModel2.originalUri?.let { binding.canvas.setOriginalUri(it) }
        // The compare button shows this copy of the original over the canvas while it is held.
        viewModel2.originalUri?.let { binding.content.imageContainer.imgOriginal.setImageURI(it) }
        Bundle().also {
            Firebase.analytics.logEvent("HAIR_AI__LAUNCH", it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the premium screen.
        viewModel2.refreshState()
    }

    public override fun onPrepareEditor() {
        openUpgradeScreen()
    }

    public override fun setupEditor() {
        // ResultSaver runs in lifecycleScope and is cancelled if the activity is destroyed.
        lifecycleScope.launch { ResultSaver(this@AiExpressionActivity).save() }
    }

    override fun onUiEvent(event: UiEvent) {
        // Only RegenerateEvent is handled. Any other event is ignored here.
        if (event == RegenerateEvent) {
            viewModel2.generateExpression()
        }
    }

    override fun handleFatalError(errorState: UiError) {
        // A CloseScreenError closes the screen directly. Every other error goes to the base class.
        if (errorState is CloseScreenError) {
            finish()
        } else {
            super.handleFatalError(errorState)
        }
    }

    fun openUpgradeScreen() {
        resultLauncher.launch(PremiumPlanNavigator.createIntent(this, VNpOeI.qrynAVyiytZQN))
    }

    /** Opens the result screen on [uri], the image the [service] made (see [finishWithResult]). */
    fun openResult(uri: android.net.Uri, service: String?) = finishWithResult(uri, service)
}
