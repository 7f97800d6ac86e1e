package ixvelio.app.remove.screen.restyle

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.remove.premium.BaseActivity
import app.restyle.RestyleViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Restyle screen, opened by the picker with the picked image ("input_uri") and its restyled version
 * ("uri"); it shows the result in a zoomable preview, and a press shows the original to compare.
 */
class RestyleActivity : BaseActivity() {
    override val viewModel: RestyleViewModel by viewModel()
    lateinit var binding: RestyleBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An empty result path (nothing restyled yet) leaves the preview as it is.
                viewModel.uiState.collect { state ->
                    if (state.resultPath.isNotEmpty()) {
                        binding.imgPreview.setImageURI(Uri.fromFile(File(state.resultPath)))
                    }
                }
            }
        }
    }
}
