/*
 * Supplies objects for the editor activity through one zero-argument lambda class, with kind
 * choosing which object is returned.
 */
package app.editor

import app.inject.EditorDependency
import app.viewmodel.resolveViewModel
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.screen.editor.MainEditorActivity

// Kind 0 resolves the injected editor dependency, any other kind resolves the editor view model.
internal class EditorLazyProvider(
    private val activity: MainEditorActivity,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> com.bumptech.glide.d_2.n(activity).get(EditorDependency::class, null, null)
            else -> {
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = com.bumptech.glide.d_2.n(activity)
                // Resolves against the activity's own view model store and default creation
                // extras. The scope comes from the same d_2.n call that kind 0 uses.
                resolveViewModel(EditorViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
        }
    }
}
