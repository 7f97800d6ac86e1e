package ixvelio.app.remove.screen.aiart

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.brush.ControllerFactory
import app.editor.CompareTouchListener
import app.editor.navigation.LambdaDispatcher
import app.remove.premium.BaseEditorActivity
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * AI art (anime style) screen, opened by the picker with "input_uri" and an optional "item_id"
 * style to preselect: the server's styles in a list; a tap on one shows the picture in that style
 * (the compare button shows the original while held); Done hands the result on.
 */
class AiArtActivity : BaseEditorActivity() {
    override val viewModel: AiArtViewModel by viewModel()
    val binding by lazy(LazyThreadSafetyMode.NONE) { AiArtBinding.inflate(layoutInflater) }
    private val styleController by lazy(LazyThreadSafetyMode.NONE) { ControllerFactory(10).invoke() as AiArtStyleEpoxyController }

    override val bottomBar: EditorBottomBar get() = binding.bottomBar
    override fun getBottomPanelView(): View = binding.bottomPanel
    override fun getAnchorView(): View = binding.anchorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        styleController.onStyleClick = viewModel::selectStyle
        binding.styleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.styleList.setController(styleController)
        binding.loadingView.setCallbacks(com.unity3d.ads.adplayer.a_2(this, 18))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 11))
        setupBottomBar(binding.bottomBar, R.string.service_title_anime)
        showImage(viewModel.originalImageUri())
        lifecycleScope.launch { viewModel.uiState.collect(::render) }
        viewModel.loadStyles()
    }

    /** The chosen category's styles (the loading row until they come, retry when they failed), the shown result, the running transform. */
    private fun render(state: AiArtUiState) {
        val styles = state.selectedCategory?.styles.orEmpty()
        styleController.setStyles(styles)
        binding.loadingView.setLoadingState(state.isLoadingStyle, state.isLoadStyleFailed)
        binding.loadingView.visibility = if (styles.isEmpty()) View.VISIBLE else View.GONE
        state.result?.let { showImage(Uri.fromFile(File(it.filePath))) }
        bottomBar.setButtonDoneEnabled(state.result != null)
        if (state.progressLoading != null) LambdaDispatcher(this, 8).invoke(true) else viewModel.resetState()
    }

    /** Shows [uri] in the preview (the original while comparing, otherwise the styled result). */
    fun showImage(uri: Uri) {
        binding.image.setImageURI(null)
        binding.image.setImageURI(uri)
    }

    /** Done: the shown result goes on to the editor. */
    override fun setupEditor() {
        val result = viewModel.uiState.value.result ?: return
        finishWithResult(Uri.fromFile(File(result.filePath)), viewModel.featureKey)
    }
}
