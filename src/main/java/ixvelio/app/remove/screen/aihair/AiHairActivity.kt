package ixvelio.app.remove.screen.aihair

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import app.remove.premium.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** AI hair screen, opened by the picker with "input_uri"; it previews the picked image. */
class AiHairActivity : BaseActivity() {
    override val viewModel: HairViewModel by viewModel()
    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(imageView)
        showImage(viewModel.inputUri)
    }


    /** Shows [uri] in the preview (the original while comparing, otherwise the result). */
    fun showImage(uri: Uri) {
        imageView.setImageURI(uri)
    }
}
