package ixvelio.app.remove.screen.aiart

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import app.remove.premium.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * AI art (anime style) screen, opened by the picker with "input_uri" and an optional "item_id"
 * style to preselect; it previews the picked image and loads the style catalogue.
 */
class AiArtActivity : BaseActivity() {
    override val viewModel: AiArtViewModel by viewModel()
    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(imageView)
        showImage(viewModel.originalImageUri())
        viewModel.loadStyles()
    }


    /** Shows [uri] in the preview (the original while comparing, otherwise the styled result). */
    fun showImage(uri: Uri) {
        imageView.setImageURI(uri)
    }
}
