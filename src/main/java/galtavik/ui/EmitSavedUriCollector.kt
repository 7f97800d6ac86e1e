/*
 * Emits one Uri, built from the view model's temporary image path, into the given flow collector.
 */
package galtavik.ui

import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class EmitSavedUriCollector(val viewModel: GaltaVikViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Uri>) {
        collector.emit(Uri.fromFile(File(viewModel.imageUtils.tempImagePath)))
    }
}
