package ixvelio.app.remove.screen.restore

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import app.remove.premium.BaseActivity

/** Photo restoration screen, opened by the picker with the picked image as "input_uri"; it previews that image. */
class RestorationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(imageView)
        intent.getParcelableExtra<Uri>("input_uri")?.let(imageView::setImageURI)
    }
}
