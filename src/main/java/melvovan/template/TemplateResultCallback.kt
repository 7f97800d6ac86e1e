/*
 * Routes activity results for BaseTemplateFragment by kind. Only a kind other than 0 acts on an OK
 * result, passing its Intent, which may be null, to openImageFromIntent. Results with any other
 * code are ignored.
 */
package melvovan.template

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.result.ActivityResultCallback

class TemplateResultCallback(val fragment: BaseTemplateFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.javaClass
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val imageResultData: Intent? = result.data
                    fragment.openImageFromIntent(imageResultData)
                }
            }
        }

    }

}
