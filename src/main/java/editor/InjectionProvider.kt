package editor

import ads.AdsManager
import app.editor.EditorViewModel
import ixvelio.app.remove.screen.editor.MainEditorActivity
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Initializer of the main editor's lazy injections: kind 0 gives the shared AdsManager from the
 * Koin scope, any other kind the editor's view model kept in the activity's view model store.
 */
class InjectionProvider<T>(private val activity: MainEditorActivity, private val kind: Int) : () -> T {
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val scope = com.bumptech.glide.d_2.n(activity)
        return if (kind == 0) {
            scope.get<AdsManager>() as T
        } else {
            resolveViewModel(
                EditorViewModel::class,
                activity.viewModelStore,
                null,
                activity.defaultViewModelCreationExtras,
                null,
                scope,
                null
            ) as T
        }
    }
}
