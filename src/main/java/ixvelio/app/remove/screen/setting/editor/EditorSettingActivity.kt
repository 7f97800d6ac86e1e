package ixvelio.app.remove.screen.setting.editor

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.billing.ImageUtils
import app.dialogs.TaskDispatcher
import ixvelio.app.remove.R

/**
 * The editor settings page opened from the settings list; it shows where edited images are saved
 * and its back button closes it.
 */
class EditorSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_info)
        ActivityCompat.requireViewById<TextView>(this, R.id.text_save_path).text = ImageUtils.getImagesDirectory()
        val close = TaskDispatcher(this, 23)
        ActivityCompat.requireViewById<ImageView>(this, R.id.iv_back).setOnClickListener { close.invoke() }
    }
}
