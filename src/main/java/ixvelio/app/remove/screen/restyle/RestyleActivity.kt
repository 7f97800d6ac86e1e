package ixvelio.app.remove.screen.restyle

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.editor.CompareTouchListener
import app.editor.listeners.ViewActionListener
import app.remove.premium.BaseEditorActivity
import app.restyle.RestyleUiState
import app.restyle.RestyleViewModel
import app.ui.DispatchLambda
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Restyle screen, opened by the picker with the picked image ("input_uri") and its prepared copy
 * ("uri"): the backend's styles in a strip; a tap restyles the picture (shown in a zoomable
 * preview, a press on compare shows the original); Done hands the result on.
 */
class RestyleActivity : BaseEditorActivity() {
    override val viewModel: RestyleViewModel by viewModel()
    lateinit var binding: RestyleBinding

    override val bottomBar: EditorBottomBar get() = binding.bottomBar
    override fun getBottomPanelView(): View = binding.bottomPanel
    override fun getAnchorView(): View = binding.anchorView

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RestyleBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(ViewActionListener(this, 20))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 10))
        binding.styleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.loadingView.setCallbacks(com.unity3d.ads.adplayer.a_2(this, 6))
        setupBottomBar(binding.bottomBar, R.string.service_title_restyle)
        binding.imgPreview.setImageURI(Uri.fromFile(File(viewModel.uiState.value.originalPath)))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(::render)
            }
        }
    }

    /** The style strip (the loading row until it comes, retry when loading or restyling failed), the restyled picture, the running restyle. */
    private fun render(state: RestyleUiState) {
        binding.styleList.withModels { DispatchLambda(state.styles, state.selectedStyleId, this@RestyleActivity, 5).invoke(this) }
        val failed = state.stylesFailed || state.hasError
        binding.loadingView.setLoadingState(state.isLoading && state.styles.isEmpty(), failed)
        binding.loadingView.visibility = if (state.styles.isEmpty() || failed) View.VISIBLE else View.GONE
        // An empty result path (nothing restyled yet) leaves the preview as it is.
        if (state.resultPath.isNotEmpty()) {
            binding.imgPreview.setImageURI(null)
            binding.imgPreview.setImageURI(Uri.fromFile(File(state.resultPath)))
        }
        bottomBar.setButtonDoneEnabled(state.resultPath.isNotEmpty())
        if (state.isLoading && state.styles.isNotEmpty()) showLoading() else dismissLoadingDialog()
    }

    /** Done: the restyled picture goes on to the editor. */
    override fun setupEditor() {
        val path = viewModel.uiState.value.resultPath.ifEmpty { return }
        finishWithResult(Uri.fromFile(File(path)), viewModel.featureKey)
    }
}
