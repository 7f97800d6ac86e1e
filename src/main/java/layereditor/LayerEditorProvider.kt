package layereditor

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.BillingManager
import app.billing.ImageUtils
import app.network.RequestCall
import app.remove.template.TemplateRepository
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import org.koin.android.ext.android.get

/**
 * Lazy lookups of the layer editor's dependencies, by kind: 0 the template repository (from Koin),
 * 1 the editor's view model, 2 the view model it shares with its sheets. Both view models live in
 * the activity's view model store, so they survive configuration changes.
 */
class LayerEditorProvider<T>(private val activity: LayerEditorActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.get<TemplateRepository>()
        1 -> ViewModelProvider(
            activity,
            viewModelFactory {
                initializer {
                    LayerEditorViewModel(
                        activity.get<ImageUtils>(),
                        activity.get<BillingManager>(),
                        activity.applicationContext,
                        activity.get<RequestCall>(),
                    )
                }
            },
        )[LayerEditorViewModel::class.java]
        else -> ViewModelProvider(activity)[EditorSharedViewModel::class.java]
    } as T
}
