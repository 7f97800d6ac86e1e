package ixvelio.app.remove.screen.aihair

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.brush.ControllerFactory
import app.editor.CompareTouchListener
import app.editor.navigation.LambdaDispatcher
import app.remove.premium.BaseEditorActivity
import errors.BaseErrorEvent
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * AI hair screen, opened by the picker with "input_uri": the server's hair styles in a list; a tap
 * on one shows the picture with that hair (the compare button shows the original while held); Done
 * hands the result on.
 */
class AiHairActivity : BaseEditorActivity() {
    override val viewModel: HairViewModel by viewModel()
    val binding by lazy(LazyThreadSafetyMode.NONE) { AiHairBinding.inflate(layoutInflater) }
    private val styleController by lazy(LazyThreadSafetyMode.NONE) { ControllerFactory(11).invoke() as AiHairStyleEpoxyController }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar
    override fun getBottomPanelView(): View = binding.bottomPanel
    override fun getAnchorView(): View = binding.anchorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        styleController.onStyleClick = viewModel::selectStyle
        binding.styleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.styleList.setController(styleController)
        binding.loadingView.setCallbacks(com.unity3d.ads.adplayer.a_2(this, 20))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 12))
        setupBottomBar(binding.bottomBar, R.string.tool_title_hair_ai)
        showImage(viewModel.inputUri)
        lifecycleScope.launch { viewModel.uiState.collect(::render) }
    }

    /** Styles into the list (the loading row until they come, retry when they failed), the shown result, the running request. */
    private fun render(state: AiHairViewState) {
        styleController.setStyles(state.styles)
        binding.loadingView.setLoadingState(state.styles.isEmpty() && !state.stylesFailed, state.stylesFailed)
        binding.loadingView.visibility = if (state.styles.isEmpty()) View.VISIBLE else View.GONE
        state.result?.let { showImage(Uri.fromFile(File(it.filePath))) }
        bottomBar.setButtonDoneEnabled(state.result != null)
        if (state.loading != null) LambdaDispatcher(this, 9).invoke(true) else viewModel.resetState()
    }

    /** Shows [uri] in the preview (the original while comparing, otherwise the result). */
    fun showImage(uri: Uri) {
        binding.image.setImageURI(null)
        binding.image.setImageURI(uri)
    }

    /** Done: the shown result goes on to the editor. */
    override fun setupEditor() {
        val result = viewModel.uiState.value.result ?: return
        finishWithResult(Uri.fromFile(File(result.filePath)), viewModel.featureKey)
    }

    /** Retry from a failed transform's error dialog: the selected style is made again. */
    override fun handleErrorEvent(errorState: BaseErrorEvent) {
        if (errorState == RetryHairTransform) {
            dismissAllDialogs()
            viewModel.processSelectedStyle(true)
        } else {
            super.handleErrorEvent(errorState)
        }
    }
}
