package ixvelio.app.remove.norvitra.screen.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

/**
 * The passport maker's background editor, opened by the passport home with the chosen template
 * ("template") and the background removal result ("removed_image_data"). The editing itself is the
 * passport preview editor's ([NorviTraEditorPreviewActivity], which reads the two under
 * KEY_TEMPLATE and KEY_REMOVE_DATA): this screen hands both on to it and closes, so back from the
 * editor returns to where the home was opened from (the home finishes itself when it opens this).
 * Without a template or a result there is nothing to edit and it closes at once.
 */
class NorviTraBackgroundEditorComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val template = intent.getParcelableExtra<PassportTemplate>("template")
        @Suppress("DEPRECATION")
        val removedImageData = intent.getParcelableExtra<NorviTraRemovedImageData>("removed_image_data")
        if (template != null && removedImageData != null) {
            startActivity(
                Intent(this, NorviTraEditorPreviewActivity::class.java)
                    .putExtra("KEY_TEMPLATE", template)
                    .putExtra("KEY_REMOVE_DATA", removedImageData)
            )
        }
        finish()
    }
}
