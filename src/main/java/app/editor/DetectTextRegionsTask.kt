/*
 * Decides whether the bitmap contains text by running the view model's text classifier at the
 * configured accuracy threshold. It returns true when detection is disabled, when there is no
 * classifier, when the classifier gives null or when it throws, so false comes only from a real
 * classifier verdict.
 */
package app.editor

import android.graphics.Bitmap
import app.defaults.ModelDefaults
import app.remoteconfig.ConfigStore
import app.util.AppUtils
import ixvelio.app.remove.data.OneDeviceConfig
import timber.log.Timber

internal class DetectTextRegionsTask(private val viewModel: EditorViewModel, private val bitmap: Bitmap) {
    internal suspend fun run(): Boolean {
        val config = ConfigStore.getObject(OneDeviceConfig::class.java, "ONDEVICE_CONFIG")
            ?: ModelDefaults.defaultOneDeviceConfig()
        val textDetection = config.textDetection
        if (!AppUtils.isTrue(textDetection?.enable)) return true

        val latestConfig = ConfigStore.getObject(OneDeviceConfig::class.java, "ONDEVICE_CONFIG")
            ?: ModelDefaults.defaultOneDeviceConfig()
        val latestTextDetection = latestConfig.textDetection
        val accuracy = latestTextDetection?.accuracy ?: 0.5f

        // Classification starts only after the view model's current job, if any, has completed; a
        // null job skips the wait.
        viewModel.job?.join()
        var detected = true
        try {
            val classifier = viewModel.textClassifier
            if (classifier != null) {
                val result = classifier.classify(bitmap, accuracy)
                if (result != null) detected = result
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return detected
    }
}
